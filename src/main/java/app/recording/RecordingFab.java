/*
 * Runs a draggable floating record button overlaid on the current activity's decor view, with
 * mic-toggle and stop mini buttons that expand next to it, a hint bubble and an elapsed-time
 * label. subscribe() hooks lifecycle and configuration handlers that drive detachContainer(),
 * hideHint() and show(). show() builds a new container and new views on every call, while the
 * flags, the position fields and fabParams carry state between calls. A tap on the fab starts
 * recording through the listener cast to RecordingSession; the stop button or more than 30 s of
 * elapsed time ends it. reset() drops subscriptions and view references.
 */
package app.recording;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyrelio.R;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.internal.view.floatingactionbutton.c_2;

import capture.RecordingSession;
import capture.SubscribeHook;
import core.events.ActivityLifeCycleEventBus;
import core.events.ConfigurationEventBus;
import functions.EventConsumer;
import permissions.PermissionHelper;
import settings.ScreenRecordingSettings;
import streams.EventStream;
import ui.buttons.MicButton;
import ui.buttons.StopButton;
import ui.callout.CalloutView;
import utils.MicrophoneState;
import utils.PlaceholderResolver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Locale;
import java.util.Objects;

/**
 * Handler of instabug.fab
 */
public final class RecordingFab implements View.OnClickListener {

    /**
     * Shared with DraggableFab, whose setLayoutParams override stores every params object set on
     * the fab here. While null, the next show() creates fresh params and moves the fab to the
     * configured corner; otherwise it reuses fabX and fabY.
     */
    public FrameLayout.LayoutParams fabParams;

    /**
     * x-coord of instabug.fab
     */
    public int fabX = 0;

    /**
     * y-coord of instabug.fab
     */
    public int fabY = 0;
    /**
     * Both handlers store pixel values here: ConfigChangeHandler multiplies dp by density and
     * LifecycleHandler copies widthPixels and heightPixels. moveTo and snapToEdge derive margins
     * and screen centres from these values.
     */
    public int screenWidthDp = 0;
    public int screenHeightDp = 0;
    /**
     * px
     */
    public int screenWidthPx = 0;

    /**
     * moveTo compares this with Configuration.ORIENTATION_LANDSCAPE to decide whether to widen the
     * right margin.
     */
    public int orientation = 0;

    /**
     * IMPORTANT NOTE: all sizes are in pixels
     */
    public int topPosition;
    /**
     * bottomPosition and rightPosition are the top and left margins of the bottom and right
     * corners (screen size minus fabSize minus spacing). They are set in show() and serve as snap
     * targets and as corner tests in onClick.
     */
    public int bottomPosition;
    public int rightPosition;
    public int fabSize;
    public int miniFabSize;
    public int spacing;
    public float density;
    /**
     * While true, ElapsedTimer keeps rescheduling itself and show() gives the new fab the
     * RECORDING state.
     */
    public boolean recording = false;
    /**
     * True only while the mic and stop buttons are in the container. onClick, collapse and
     * diagonal drags toggle it.
     */
    public boolean expanded = false;
    /**
     * show() adds the bubble only while this is false; hideHint() clears it again, so a later
     * show() can re-add the hint.
     */
    public boolean hintShown;
    /**
     * Each show() creates a new MicButton, so the mute choice survives rebuilds only through this
     * flag. reset() sets it back to true.
     */
    public boolean micEnabled = true;
    public CalloutView hintBubble;

    public DraggableFab fab;
    public MicButton micButton;
    public StopButton stopButton;
    public FrameLayout container;

    /**
     * A Handler built without a Looper binds to the constructing thread's looper; ElapsedTimer
     * ticks run there.
     */
    public final Handler handler = new Handler();
    public final ElapsedTimer timerTask = new ElapsedTimer();
    public long recordingStartTime;
    /**
     * Every start and stop call casts this to RecordingSession, so a non-null listener of another
     * type fails with ClassCastException.
     */
    public final RecordingListener listener;
    /**
     * Holds the lifecycle, configuration and stop-enabled subscriptions; reset() clears them all
     * at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public RecordingFab(RecordingListener listener) {
        this.listener = listener;
    }

    /**
     * Updates the fab's time label once per second while recording and stops the session once more
     * than 30 s have passed since recordingStartTime.
     */
    public final class ElapsedTimer implements Runnable {
        @Override
        public final void run() {
            if (recording) {
                long elapsedTime = System.currentTimeMillis() - recordingStartTime;
                if (fab != null) {
                    // get hours
                    int hours = (int) (elapsedTime / (1000 * 60 * 60));

                    // get minutes
                    int minutes = (int) (elapsedTime % (1000 * 60 * 60) / (1000 * 60));

                    // get seconds
                    int seconds = (int) (elapsedTime % (1000 * 60) / 1000);

                    // Hours appear only when non-zero. For example, 3725000 ms gives 1 h, 2 min, 5
                    // s and "01:02:05", while 65000 ms gives "01:05".
                    fab.h(hours > 0
                            ? String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                            : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds), true);
                }
                if (elapsedTime > 30000) {
                    ((RecordingSession) listener).stop();
                }
                // The timer reschedules itself only while recording is true; the stop button and
                // reset() also remove any pending tick.
                handler.postDelayed(this, 1000);
            }
        }
    }

    /**
     * Display the floating action button and the actions fabs
     */
    public final void show(Activity activity, int screenWidth, int screenHeight) {
        // Only the old container's children are removed here; taking the container itself out of
        // the decor view is left to detachContainer().
        if (container != null) {
            container.removeAllViews();
        }

        container = new FrameLayout(activity);

        // Determine current device orientation to calculate actual rightPosition in case of landscape and tablet
        orientation = activity.getResources().getConfiguration().orientation;

        // The status bar's height is used as the top position
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top of the visible display frame is the status bar's height, which becomes
        // topPosition so the fab stays below the status bar.
        int statusBarHeight = rect.top;

        density = activity.getResources().getDisplayMetrics().density;

        // Real screen width in pixels
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Real metrics include system bars, so screenWidthPx can exceed the screenWidth passed in.
        // moveTo uses that difference in landscape.
        display.getRealMetrics(displayMetrics);
        screenWidthPx = displayMetrics.widthPixels;

        // getDimension returns pixels, and the casts truncate any fraction.
        fabSize = (int) activity.getResources().getDimension(R.dimen.instabug_fab_size_normal);
        miniFabSize = (int) activity.getResources().getDimension(R.dimen.instabug_fab_size_mini);
        spacing = (int) activity.getResources().getDimension(R.dimen.instabug_fab_actions_spacing);

        // Measure fab's positions and sizes
        rightPosition = screenWidth - fabSize - spacing;
        topPosition = statusBarHeight;
        int leftPosition = 0;
        // Example: a 1080 x 2000 screen with fabSize 168 and spacing 42 gives rightPosition 870
        // and bottomPosition 1790.
        bottomPosition = screenHeight - fabSize - spacing;
        /*
         *
         * Creating views
         *
         */
        hintBubble = new CalloutView(activity);
        hintBubble.setText(PlaceholderResolver.resolve(com.instabug.library.d_2.b(), InstabugCustomTextPlaceHolder.Key.VIDEO_RECORDING_FAB_BUBBLE_HINT, R.string.instabug_str_video_recording_hint));

        micButton = new MicButton(activity);

        Activity activityInLifecycle = com.instabug.library.tracking.a_2.g.a();
        boolean isPermissionGranted = false;
        // If no activity is returned, the permission counts as not granted and the mic button is
        // hidden.
        if (activityInLifecycle != null) {
            isPermissionGranted = PermissionHelper.checkPermission(activityInLifecycle, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        }

        if (!isPermissionGranted && micButton.getVisibility() == View.VISIBLE) {
            micButton.setVisibility(View.GONE);
        }

        // This applies the mic state kept from earlier shows to the freshly created button.
        if (micEnabled) {
            micButton.unmute();
        } else {
            micButton.mute();
        }

        // The click flips the button's mute state, then reads muted again so that MicrophoneState
        // and micEnabled follow the button's new state. Nothing happens when the application
        // context is null.
        micButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NULL_DEREFERENCE")// remove null warnings
            @Override
            public void onClick(View v) {
                Context appContext = com.instabug.library.d_2.b();

                if (appContext != null) {
                    if (micButton != null) {
                        if (micButton.muted) {
                            micButton.unmute();
                        } else {
                            micButton.mute();
                        }
                        if (micButton.muted) {
                            MicrophoneState.disable(appContext);
                            micEnabled = false;
                        } else {
                            MicrophoneState.enable(appContext);
                            micEnabled = true;
                        }
                    } else {
                        // With no button, the microphone falls back to enabled.
                        MicrophoneState.enable(appContext);
                        micEnabled = true;
                    }
                }
            }
        });

        stopButton = new StopButton(activity);

        RecordingSession session = RecordingSession.getInstance();
        io.reactivex.subjects.a_2 stopEnabledSubject = session.stopEnabledSubject;
        Objects.requireNonNull(stopEnabledSubject);
        EventStream stopEnabledStream = RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.l_2(stopEnabledSubject));
        SubscribeHook subscribeHook = new SubscribeHook(session);
        Functions.c_2 onDispose = Functions.d;
        Objects.requireNonNull(stopEnabledStream);
        // Each Boolean emitted by the session's stopEnabledSubject enables or disables the current
        // stop button. A new subscription is added to disposables on every show(), and only
        // reset() clears them.
        disposables.add(RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.d_2(stopEnabledStream, subscribeHook, onDispose)).subscribe(new EventConsumer()
        {// remove null warnings
            @SuppressLint("NULL_DEREFERENCE")
            @Override
            public void accept(Object o) throws Exception {
                Boolean isEnabled = (Boolean) o;
                if (stopButton != null) {
                    stopButton.setEnabled(isEnabled);
                }
            }
        }));

        if (stopButton != null) {
            // A stop tap acts only while recording: it removes the whole overlay, stops the
            // session, clears the flag and cancels the timer ticks.
            stopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recording) {
                        detachContainer();
                        if (listener != null) {
                            ((RecordingSession) listener).stop();
                        }
                        recording = false;
                        handler.removeCallbacks(timerTask);
                    }
                }
            });
        }


        fab = new DraggableFab(activity);
        // Null on the first show and after a configuration change; in both cases the fab is placed
        // at the corner chosen in ScreenRecordingSettings.
        if (fabParams == null) {
            fabParams = new FrameLayout.LayoutParams(fabSize, fabSize, Gravity.TOP | Gravity.LEFT);
            fab.setLayoutParams(fabParams);
            // initial position
            switch (ScreenRecordingSettings.getInstance().config.fabPosition) {
                // Any position other than the three named ones, bottom-right included, lands at
                // rightPosition, bottomPosition.
                default:
                    fab.moveTo(rightPosition, bottomPosition);
                    break;
                case TOP_LEFT:
                    fab.moveTo(leftPosition, topPosition);
                    break;
                case TOP_RIGHT:
                    fab.moveTo(rightPosition, topPosition);
                    break;
                case BOTTOM_LEFT:
                    fab.moveTo(leftPosition, bottomPosition);
                    break;
            }
        } else {
            //rotating the device, change the current location of the button to be in a proportional location to the new orientation
            float tempFabX = (float) (fabX * screenWidth) / screenWidth;
            float tempFabY = (float) (fabY * screenHeight) / screenHeight;

            fabX = Math.round(tempFabX);
            fabY = Math.round(tempFabY);
            // The stored fabX and fabY become the margins again, and snapToEdge then animates the
            // fab to the corner nearest to them on the current screen size.
            fabParams.leftMargin = fabX;
            fabParams.rightMargin = screenWidth - fabX;
            fabParams.topMargin = fabY;
            fabParams.bottomMargin = screenHeight - fabY;
            fab.setLayoutParams(fabParams);
            fab.snapToEdge();
        }
        // The hint needs room to the left of the fab, so it is skipped when the fab sits at
        // leftMargin 0, while recording, or when it is already shown.
        if (!recording && fabParams != null && !hintShown && fabParams.leftMargin != 0) {
            hintShown = true;
            // FrameLayout parameters. Width, Height
            FrameLayout.LayoutParams bubbleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (hintBubble != null) {
                hintBubble.setLayoutParams(bubbleParams);
                // Posting defers BubbleLayoutTask until after the bubble's layout pass, when
                // getWidth and getHeight return measured sizes.
                hintBubble.post(new BubbleLayoutTask(this, bubbleParams));
            }
            if (container != null && hintBubble != null) {
                container.addView(hintBubble);
            }
        }

        if (fab != null) {
            fab.setOnClickListener(this);
            if (container != null) {
                // The fab is added after the bubble, so a FrameLayout draws it on top.
                container.addView(fab);
            }
        }

        // A rebuilt fab picks up a recording that is still running.
        c_2.b_2 buttonState = recording ? c_2.b_2.RECORDING : c_2.b_2.STOPPED;
        if (fab != null) {
            fab.setRecordingState(buttonState);
        }

        ((FrameLayout) activity.getWindow().getDecorView()).addView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }


    /**
     * Subscribe to Activity Lifecycle and configuration events.
     * Specifically, onResumed: used to show the instabug.fab,
     * onPaused: to detach views
     * and configuration changes: to lay the instabug.fab out again
     */
    public final void subscribe() {
        // The handlers receive this instance and call back into show, detachContainer and
        // hideHint. Calling this more than once would add duplicate handlers.
        disposables.add(ActivityLifeCycleEventBus.getInstance().subscribe(new LifecycleHandler(this)));
        disposables.add(ConfigurationEventBus.getInstance().subscribe(new ConfigChangeHandler(this)));
    }

    /**
     * when tapping the instabug.fab,
     * collapse the mic & stop action fabs if expanded, or expand them if the fab sits in a corner,
     * and start recording if not already recording
     **/
    @Override
    public final void onClick(View v) {
        if (expanded) {
            collapse();
        } else {
            boolean onLeft = false;
            boolean onRight = false;
            boolean onTop = false;
            boolean onBottom = false;
            if (fabParams != null) {
                // A 20 px tolerance counts as being at an edge. For example, leftMargin 885 with
                // rightPosition 870 differs by 15, so the fab counts as right.
                onLeft = Math.abs(fabParams.leftMargin + 0) <= 20;
                onRight = Math.abs(fabParams.leftMargin - rightPosition) <= 20;
                onTop = Math.abs(fabParams.topMargin - topPosition) <= 20;
                onBottom = Math.abs(fabParams.topMargin - bottomPosition) <= 20;
            }
            // The mini buttons expand only when the fab sits in a corner (both a horizontal and a
            // vertical edge match), or when there are no params yet.
            if (fabParams == null || ((onLeft || onRight) && (onTop || onBottom))) {
                updateChildLayouts();

                // addView throws IllegalStateException for a child that already has a parent, so
                // each button is detached from its current parent first.
                if (micButton != null && micButton.getParent() != null) {
                    ((ViewGroup) micButton.getParent()).removeView(micButton);
                }
                if (container != null && micButton != null) {
                    container.addView(micButton);
                }
                if (stopButton != null && stopButton.getParent() != null) {
                    ((ViewGroup) stopButton.getParent()).removeView(stopButton);
                }
                if (container != null && stopButton != null) {
                    container.addView(stopButton);
                }

                expanded = true;
            }
        }

        // Recording starts on the first tap whether or not the buttons expanded. Later taps only
        // toggle the expansion.
        if (!recording) {
            //if start recording,
            if (fab != null) {
                fab.h("00:00", true);
            }
            recording = true;

            if (listener != null) {
                ((RecordingSession) listener).start();
            }

            if (fab != null) {
                fab.setRecordingState(c_2.b_2.RECORDING);
            }
        }

        // Any tap on the fab removes the hint.
        hideHint();
    }

    public final void collapse() {
        if (container != null && micButton != null) {
            // removeView ignores a view that is not a child, so collapsing twice is harmless.
            container.removeView(micButton);
        }
        if (container != null && stopButton != null) {
            container.removeView(stopButton);
        }
        expanded = false;
    }

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void detachContainer() {
        // The container and its children stay referenced; only the link to the decor view is cut.
        if (container != null) {
            container.setOnClickListener(null);
            if (container.getParent() != null && container.getParent() instanceof ViewGroup) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
        }
    }

    public final void hideHint() {
        // The flag is cleared even if the container or bubble is null, so a later show() can add
        // the hint again.
        if (hintShown) {
            hintShown = false;
            if (container != null && hintBubble != null) {
                container.removeView(hintBubble);
            }
        }
    }

    public final void reset() {
        // This also ends the lifecycle and configuration subscriptions, so bus events stop
        // re-showing the fab until subscribe() runs again. fabParams is left set, so the next
        // show() keeps the last position.
        disposables.clear();
        recording = false;
        micEnabled = true;
        expanded = false;
        handler.removeCallbacks(timerTask);
        detachContainer();
        fab = null;
        container = null;
        micButton = null;
        stopButton = null;
        hintBubble = null;
    }

    /**
     * absolute positions of extra fabs
     * (screen position - parent position)
     */
    public final void updateChildLayouts() {
        FrameLayout.LayoutParams extraParams = new FrameLayout.LayoutParams(miniFabSize, miniFabSize);

        // mic button position
        if (fabParams != null) {
            // This centres the mini buttons horizontally on the fab. For example, fabSize 168 and
            // miniFabSize 120 give an offset of 24.
            int marginOffset = (fabSize - miniFabSize) / 2;
            extraParams.leftMargin = fabParams.leftMargin + marginOffset;
            extraParams.rightMargin = fabParams.rightMargin + marginOffset;
        }

        // stop button position
        FrameLayout.LayoutParams stopParams = null;
        if (stopButton != null && fabParams != null) {
            // The stop button keeps its current measured size, which is 0 before the button has
            // been laid out.
            stopParams = new FrameLayout.LayoutParams(stopButton.getWidth(), stopButton.getHeight());
            int marginOffset = (fabSize - miniFabSize) / 2;
            stopParams.leftMargin = fabParams.leftMargin + marginOffset;
            stopParams.rightMargin = fabParams.rightMargin + marginOffset;
        }

        int distance = 0;

        // use big distances for either/both screen edge(s)
        int threshold = 2 * (miniFabSize + 2 * spacing);
        if (fabParams != null) {
            if (fabParams.topMargin > threshold) {
                // display upwards
                // display location for the guys on top
                distance = (fabParams.topMargin - miniFabSize - spacing);
                if (stopParams != null) {
                    stopParams.topMargin = distance;
                }
                // location for the mini-fab
                distance = distance - miniFabSize - spacing;
            } else {
                // display downwards
                // display location for the top button
                distance = (fabParams.topMargin + fabSize + spacing);
                if (stopParams != null) {
                    stopParams.topMargin = fabParams.topMargin + fabSize + spacing;
                }
                // location for the mini-fab
                distance = distance + miniFabSize + spacing;
            }
            extraParams.topMargin = distance;
        }
        //  Set the updated layout
        if (micButton != null) {
            micButton.setLayoutParams(extraParams);
        }

        if (stopButton != null && stopParams != null) {
            stopButton.setLayoutParams(stopParams);
        }
    }

    /**
     * A fling counts as downward when it moves less than 90 px sideways and more than 90 px down.
     * A true result makes DraggableFab snap to a corner.
     */
    public static final class DownFlingListener extends GestureDetector.SimpleOnGestureListener {
        // used for 'fling down' (snapToEdge)
        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return Math.abs(e2.getX() - e1.getX()) < 90 && e2.getY() - e1.getY() > 90;
        }
    }


    /**
     * Fab view that follows drags and snaps to the nearest corner on release or on a downward
     * fling. Its setLayoutParams override keeps the outer fabParams pointing at its current
     * params.
     */
    public final class DraggableFab extends c_2 {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public final boolean onTouchEvent(MotionEvent event) {
            // Raw screen coordinates keep the deltas independent of the view's own movement.
            final float x = event.getRawX();
            final float y = event.getRawY();

            // used for 'fling down' (docking)
            if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
                snapToEdge();
                return true;
            }

            // used to limit clickable time
            int MAX_CLICK_DURATION = 200;
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // Cancelling the pending snap frame stops a running animation from fighting the
                // new drag.
                downTime = System.currentTimeMillis();

                // halt animations
                if (edgeSnap != null) {
                    edgeSnap.handler.removeCallbacks(edgeSnap);
                }

                dragging = true;
            } else if (action == MotionEvent.ACTION_UP) {
                long clickDuration = System.currentTimeMillis() - downTime;
                // A release within 200 ms of the press counts as a tap and reaches onClick through
                // performClick; the fab then snaps to a corner either way.
                if (clickDuration < MAX_CLICK_DURATION) {
                    performClick();
                }
                dragging = false;

                snapToEdge();

            } else if (action == MotionEvent.ACTION_MOVE && dragging) {

                if (dragging) {
                    // use these values for child positioning
                    float translationX = x - touchX;
                    float translationY = y - touchY;

                    // limit translationY to keep the fab below the top of the screen
                    final int topLimit = 50;
                    // If the new top would be 50 px or less, the whole move is dropped, including
                    // the horizontal part.
                    if((fabY + translationY) > topLimit) {
                        // for x: any point is good enough
                        moveTo((int) (fabX + translationX), (int) (fabY + translationY));
                        updateChildLayouts();

                        // Only diagonal movement collapses the buttons: (3, 2) gives 6 and
                        // collapses, while (5, 0) gives 0 and keeps them expanded.
                        if (expanded) // to detect lateral translation
                            if (((translationX != 0 && translationY != 0 && (translationX * translationY > 1)) || (translationX * translationY < -1))) {
                                collapse();
                            }

                        // hide hint
                        hideHint();
                    }
                }

                // dock on gesture completion
                if (!dragging && fabParams != null) {
                    if (Math.abs(fabParams.rightMargin) < 50 && Math.abs(fabParams.topMargin
                            - getContext().getResources().getDisplayMetrics().heightPixels / 2) < 250) {
                        snapToEdge();
                    }
                }
            }

            // Stored for the next event's delta, including after ACTION_DOWN so a drag starts from
            // the press point.
            touchX = x;
            touchY = y;
            return true;
        }

        /**
         * Moves FAB to be anchored to the nearest corner
         */
        public final void snapToEdge() {
            // The corner is chosen by halves of the screen size. For example, on a 1080 x 2000
            // screen, fabX 600 goes right and fabY 400 goes to topPosition.
            int screenCenterX = screenWidthDp / 2;

            int xDest = 0;
            if (fabX >= screenCenterX) {
                xDest = rightPosition;
            }

            int yDest;
            int screenCenterY = screenHeightDp / 2;
            if (fabY >= screenCenterY) {
                yDest = bottomPosition;
            } else {
                yDest = topPosition;
            }

            // slide to the closest corner
            if (edgeSnap != null) {
                edgeSnap.targetX = xDest;
                edgeSnap.targetY = yDest;
                // Resetting startTime restarts the 400 ms animation from the fab's current
                // position.
                edgeSnap.startTime = System.currentTimeMillis();
                edgeSnap.handler.post(edgeSnap);
            }
        }

        public DraggableFab(Context context) {
            super(context);
            // Both helpers must exist before the first touch or snap, and the id is set before the
            // fab is shown.
            gestureDetector = new GestureDetector(context, new RecordingFab.DownFlingListener());
            edgeSnap = new RecordingFab.DraggableFab.EdgeSnapRunnable();
            setId(R.id.instabug_floating_button);
        }

        /**
         * True from ACTION_DOWN until ACTION_UP; moves are applied only while it is set.
         */
        public boolean dragging = false;
        public float touchX;
        public float touchY;
        public long downTime;
        public GestureDetector gestureDetector;
        public EdgeSnapRunnable edgeSnap;
        public final class EdgeSnapRunnable implements Runnable {
            public float targetX;
            public float targetY;
            public long startTime;
            /**
             * Bound to the main looper, so animation frames run on the UI thread whichever thread
             * posts them.
             */
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public final void run() {
                // A detached fab stops animating, and nothing re-posts the frame.
                if (getParent() != null) {// only animate if attached
                    // Progress is linear over 400 ms and capped at 1. Each frame covers that
                    // fraction of the remaining gap from the updated fabX, so the fab lands
                    // exactly on target at 1. For example, at 200 ms the fab moves from 0 halfway
                    // to 870, reaching 435.
                    float progress = Math.min(1f, (System.currentTimeMillis() - startTime) / 400f);
                    moveTo(
                            (int) (fabX + (targetX - fabX) * progress),
                            (int) (fabY + (targetY - fabY) * progress)
                    );

                    // Frames are re-posted until progress reaches 1.
                    if (progress < 1) {
                        // continue animating next frame
                        handler.post(this);
                    }
                }
            }
        }

        /**
         * Moves FAB to (xDest, yDest)
         */
        public final void moveTo(int xDest, int yDest) {
            // Every position change passes through here, keeping fabX and fabY equal to the
            // margins that snapToEdge and onClick read.
            fabX = xDest;
            fabY = yDest;
            if (fabParams != null) {
                fabParams.leftMargin = fabX;
                fabParams.rightMargin = screenWidthDp - fabX;
                // The compound assignment casts back to int. For example, density 2.625 adds 126
                // px.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE && screenWidthPx > screenWidthDp) {
                    // increase the right margin in landscape when the real screen is wider
                    fabParams.rightMargin += 48 * density;
                }
                fabParams.topMargin = fabY;
                fabParams.bottomMargin = screenHeightDp - fabY;

                // This goes through the override below, which stores the params in fabParams.
                setLayoutParams(fabParams);
            }
        }

        @Override
        public void setLayoutParams(ViewGroup.LayoutParams params) {
            // keep a reference of the current layout params
            fabParams = (FrameLayout.LayoutParams) params;
            super.setLayoutParams(params);
        }
    }

    /**
     * Declares no methods; RecordingFab casts the listener to RecordingSession before calling
     * start or stop.
     */
    public interface RecordingListener {
    }


}
