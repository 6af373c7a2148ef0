/*
 * Static helpers for several unrelated jobs. They format lenient messages and check arguments, and
 * they build compact open-hashing tables: a bucket array from allocPowerOfTwoArray, packed reads
 * and writes through readTableEntry/writeTableEntry, and unlinking through findIndexWithHash.
 * Other helpers make immutable list and map copies, get or create per-lifecycle and per-ViewModel
 * coroutine scopes, read and write survey and announcement rows, fill a Bundle from key/value
 * pairs, combine a permission check with an app-op check, and map price DTOs to domain items. The
 * table helpers only agree when the same hash, mask and array width are used for insertion, lookup
 * and removal. The only shared mutable state is the lazily created executors and the
 * lifecycle/ViewModel scope caches.
 */
package app.util6;

import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.view.View;

import androidx.activity.m_2;
import androidx.activity.n_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p_2;
import androidx.paging.PagingDataKt$map$$inlined$transform$1;
import androidx.paging.p0_2;
import androidx.paging.q1_2;

import com.facebook.LoggingBehavior;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.mlkit_vision_common.m8_2;
import com.google.android.gms.internal.mlkit_vision_face.ca_2;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.o_2;
import com.google.android.gms.measurement.internal.s1_2;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.play.core.assetpacks.k2_2;
import com.google.android.play.core.assetpacks.v0_2;
import com.google.mlkit.common.sdkinternal.l_2;
import com.cyrelio.R;
import com.cyrelio.network.model.subscription.PriceItemDTO;
import com.cyrelio.sharedmodels.CarClass;
import com.cyrelio.sharedmodels.booking.PriceItem;
import com.instabug.survey.announcements.models.c_2;
import com.instabug.survey.common.models.g_2;
import com.instabug.survey.common.models.i_2;
import com.ixsafen.android.sdk.c0;

import io.reactivex.rxjava3.functions.Predicate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.q_2;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.g1;
import kotlinx.coroutines.internal.t_2;
import kotlinx.coroutines.j0_2;
import kotlinx.coroutines.j1_2;
import kotlinx.coroutines.s_2;

import l3.h_2;

import org.json.JSONArray;
import org.json.JSONException;

import q2.k_2;

import s7.e_2;

import instabug.core.b_2;

import u6.f_2;

import app.maps.internal.i1;

/**
 * Has no instance fields, so every instance behaves the same. Most interface methods are empty,
 * throw, or return a fixed answer. The meaningful ones are filterTargetingCriteria, zza, e and
 * test.
 */
public class AppHelpers implements d_2, s1_2, f_2, Predicate<Object>, FeatureManager.a_2, e_2
{
    public static k_2 instance;
    /**
     * These shared instances carry no state, so any of them can stand in wherever one of the
     * implemented interfaces is expected.
     */
    public static final AppHelpers noOpHelper = new AppHelpers();
    public static final AppHelpers sharedHelper = new AppHelpers();
    public static final k2_2 assetPackState = new k2_2();
    public static final AppHelpers nullHelper = new AppHelpers();
    /**
     * Attribute id arrays: each entry's position is the index a caller would read from a
     * styled-attributes result built from the array, so reordering changes those indices.
     */
    public static final int[] drawableAttrs = {android.R.attr.dither, android.R.attr.visible,
            android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration};
    public static final int[] idDrawableAttrs = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] transitionAttrs = {android.R.attr.drawable, android.R.attr.toId,
            android.R.attr.fromId, android.R.attr.reversible};
    public static final AppHelpers fallbackHelper = new AppHelpers();
    public static final t_2 removePreparedMarker = new t_2("REMOVE_PREPARED");

    public static final p0_2 mapPagingData(p0_2 pagingData, Function2 function2)
    {
        x6.e_2.n(pagingData, "$this$map");
        // Only flow a is wrapped with the transform that applies function2; field b is passed
        // through unchanged, so the mapped data keeps the same receiver as the source.
        kotlinx.coroutines.flow.e_2 flow = pagingData.a;
        PagingDataKt$map$$inlined$transform$1 transformedFlow = new PagingDataKt$map$$inlined$transform$1(
                flow, function2
        );
        q1_2 receiver = pagingData.b;
        p0_2 mappedData = new p0_2(transformedFlow, receiver);
        return mappedData;
    }

    public static void applyViewElevation(View view, MaterialShapeDrawable materialShapeDrawable)
    {
        s5.a_2 elevationOverlay = materialShapeDrawable.d.b;
        // Nothing happens unless the drawable state holds an overlay object whose flag a is set.
        if (elevationOverlay != null && elevationOverlay.a)
        {
            // Takes the elevation that com.google.android.material.internal.t_2.d reports for the
            // view. The state is written, and x() called, only when the stored value m differs
            // from it, so a repeat call with the same elevation does nothing.
            float parentElevation = com.google.android.material.internal.t_2.d(view);
            MaterialShapeDrawable.b_2 drawableState = materialShapeDrawable.d;
            if (drawableState.m != parentElevation)
            {
                drawableState.m = parentElevation;
                materialShapeDrawable.x();
            }
        }
    }

    /**
     * Replaces each "%s" in order with the next argument. For example ("a %s b", 1, 2) gives "a 1
     * b [2]", and ("%s and %s", "x") gives "x and %s". The template and the varargs array must be
     * non-null. Null arguments print as "null".
     */
    public static String formatTemplate(String templateString, Object... params)
    {
        int placeholderCount = 0;
        int paramIndex = 0;
        int length;
        while (true)
        {
            length = params.length;
            if (paramIndex >= length)
            {
                break;
            }
            Object param = params[paramIndex];
            if (param == null)
            {
                param = "null";
            }
            else
            {
                try
                {
                    // The conversion writes back into params, so after the call the caller's array
                    // holds the converted strings instead of the original objects.
                    param = param.toString();
                }
                catch (Exception exception)
                {
                    // If toString throws, the argument is logged and replaced by
                    // "<ClassName@hexIdentity threw ExceptionClass>", so formatting itself never
                    // fails because of a bad argument.
                    String className = param.getClass().getName();
                    String identityHash = Integer.toHexString(System.identityHashCode(param));
                    String objectIdentity = new StringBuilder(className.length() + 1 + String.valueOf(identityHash).length())
                            .append(className).append('@').append(identityHash).toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            objectIdentity.length() != 0 ? "Exception during lenientFormat for ".concat(objectIdentity)
                                    : new String("Exception during lenientFormat for "), exception);
                    String exceptionName = exception.getClass().getName();
                    StringBuilder replacement = new StringBuilder(objectIdentity.length() + 9 + exceptionName.length());
                    n_2.g(replacement, "<", objectIdentity, " threw ", exceptionName);
                    param = replacement.append(">").toString();
                }
            }
            params[paramIndex] = param;
            paramIndex++;
        }
        // The starting capacity guesses about 16 characters per argument plus the template length;
        // the builder still grows past this if needed.
        StringBuilder builder = new StringBuilder(length * 16 + templateString.length());
        int templateStart = 0;
        int paramsLength;
        while (true)
        {
            paramsLength = params.length;
            if (placeholderCount >= paramsLength)
            {
                break;
            }
            // Scanning stops at whichever runs out first, the arguments or the "%s" markers.
            // Template text after the last used marker is copied verbatim below.
            int placeholderStart = templateString.indexOf("%s", templateStart);
            if (placeholderStart == -1)
            {
                break;
            }
            builder.append(templateString, templateStart, placeholderStart);
            builder.append(params[placeholderCount]);
            templateStart = placeholderStart + 2;
            placeholderCount++;
        }
        builder.append(templateString, templateStart, templateString.length());
        // Parameters without a placeholder are appended in square brackets
        if (placeholderCount < paramsLength)
        {
            builder.append(" [");
            // Arguments that found no marker are listed in order, separated by ", ".
            builder.append(params[placeholderCount]);
            for (int extraIndex = placeholderCount + 1; extraIndex < params.length; extraIndex++)
            {
                builder.append(", ");
                builder.append(params[extraIndex]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Picks the narrowest array that can hold the bucket values for a table of this size. For
     * example 256 gives byte[256], 512 gives short[512], and 131072 gives int[131072]. Anything
     * below 2, above 2^30, or not a power of two throws IllegalArgumentException.
     */
    public static Object allocPowerOfTwoArray(int i)
    {
        if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i)
        {
            throw new IllegalArgumentException(m_2.c(52, "must be power of 2 between 2^1 and 2^30: ", i));
        }
        // Byte and short slots are read back unsigned by readTableEntry, so they cover 0..255 and
        // 0..65535.
        if (i <= 256)
        {
            return new byte[i];
        }
        if (i <= 65536)
        {
            return new short[i];
        }
        return new int[i];
    }

    /**
     * Same checks and width thresholds as allocPowerOfTwoArray; its result pairs with
     * readTableEntryAlt and writeTableEntryAlt.
     */
    public static Object allocPow2Array(int i)
    {
        if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i)
        {
            throw new IllegalArgumentException(m_2.c(52, "must be power of 2 between 2^1 and 2^30: ", i));
        }
        if (i <= 256)
        {
            return new byte[i];
        }
        if (i <= 65536)
        {
            return new short[i];
        }
        return new int[i];
    }

    /**
     * Updates the single user_interaction row keyed by survey id, uuid and action type. It returns
     * the value of p(...), or -1 when building the content values throws JSONException. The method
     * is synchronized on the class, so two updates never interleave their a()/o()/c() sequence.
     */
    public static synchronized long updateSurveyInteraction(i_2 surveyState)
    {
        of.f_2 database = of.a_2.a().b();
        String[] whereArgs = new String[] {String.valueOf(surveyState.u()), surveyState.x(),
                String.valueOf(surveyState.a())};
        long updated;
        try
        {
            database.a();
            // toSurveyContentValues can throw JSONException from the targeting JSON; that is the
            // only failure caught here, and it skips o().
            updated = database.p("user_interaction", toSurveyContentValues(surveyState),
                    "survey_id=? AND uuid=? AND action_on_type=?", whereArgs);
            database.o();
            b_2.g("IBG-Surveys", "survey user interaction with survey id: " + surveyState.u() + " and uuid: "
                    + surveyState.x() + " has been updated ");
        }
        catch (JSONException exception)
        {
            b_2.j("IBG-Surveys", "survey updating failed due to " + exception.getMessage());
            oe.a_2.e(exception, "survey updating failed due to " + exception.getMessage(), 0);
            return -1L;
        }
        finally
        {
            // c() runs in finally, so it is reached after a successful update and after the
            // JSONException path alike.
            database.c();
            synchronized (database)
            {
            }
        }
        return updated;
    }

    /**
     * Returns every announcement whose surveyState column equals READY_TO_SEND. A null cursor, an
     * empty result, or any exception or OutOfMemoryError (for example malformed JSON in a row) all
     * produce an empty list rather than a partial one.
     */
    public static List loadReadyAnnouncements()
    {
        of.f_2 database = null;
        Cursor cursor = null;
        List arrayList;
        try
        {
            database = of.a_2.a().b();
            String[] selectionArgs = new String[] {com.instabug.survey.common.models.f_2.READY_TO_SEND.toString()};
            cursor = database.k("announcement_table", null, "surveyState=? ", selectionArgs);
            if (cursor == null)
            {
                arrayList = new ArrayList();
            }
            else
            {
                // Column indexes are looked up once before the loop instead of per row.
                int idColumn = cursor.getColumnIndex("announcement_id");
                int typeColumn = cursor.getColumnIndex("announcement_type");
                int titleColumn = cursor.getColumnIndex("announcement_title");
                int conditionsOperatorColumn = cursor.getColumnIndex("conditions_operator");
                int answeredColumn = cursor.getColumnIndex("answered");
                int dismissedAtColumn = cursor.getColumnIndex("dismissed_at");
                int shownAtColumn = cursor.getColumnIndex("shown_at");
                int cancelledColumn = cursor.getColumnIndex("isCancelled");
                int eventIndexColumn = cursor.getColumnIndex("eventIndex");
                int alreadyShownColumn = cursor.getColumnIndex("isAlreadyShown");
                int pausedColumn = cursor.getColumnIndex("paused");
                int targetAudiencesColumn = cursor.getColumnIndex("targetAudiences");
                int announcementColumn = cursor.getColumnIndex("announcement");
                int assetsStatusColumn = cursor.getColumnIndex("announceAssetsStatus");
                int supportedLocalesColumn = cursor.getColumnIndex("supportedLocales");
                int localizedColumn = cursor.getColumnIndex("isLocalized");
                int currentLocaleColumn = cursor.getColumnIndex("currentLocale");
                if (!cursor.moveToFirst())
                {
                    cursor.close();
                    arrayList = new ArrayList();
                }
                else
                {
                    arrayList = new ArrayList();
                    do
                    {
                        long id = cursor.getLong(idColumn);
                        String title = cursor.getString(titleColumn);
                        int type = cursor.getInt(typeColumn);
                        String conditionsOperator = cursor.getString(conditionsOperatorColumn);
                        int answered = cursor.getInt(answeredColumn);
                        int dismissedAt = cursor.getInt(dismissedAtColumn);
                        int shownAt = cursor.getInt(shownAtColumn);
                        int cancelled = cursor.getInt(cancelledColumn);
                        int eventIndex = cursor.getInt(eventIndexColumn);
                        int alreadyShown = cursor.getInt(alreadyShownColumn);
                        int paused = cursor.getInt(pausedColumn);
                        String targetAudiences = cursor.getString(targetAudiencesColumn);
                        String announcementJson = cursor.getString(announcementColumn);
                        int assetsStatus = cursor.getInt(assetsStatusColumn);
                        String supportedLocales = cursor.getString(supportedLocalesColumn);
                        int localized = cursor.getInt(localizedColumn);
                        String currentLocale = cursor.getString(currentLocaleColumn);
                        com.instabug.survey.announcements.models.a_2 announcement = new com.instabug.survey.announcements.models.a_2();
                        announcement.n(id);
                        announcement.w(type);
                        announcement.q(title);
                        announcement.k(conditionsOperator);
                        // Integer flag columns are turned into booleans by comparing with 1, so
                        // any other stored value, including 0, reads as false.
                        announcement.r(answered == 1);
                        announcement.f(dismissedAt);
                        announcement.t(shownAt);
                        announcement.u(cancelled == 1);
                        announcement.p(eventIndex);
                        announcement.m(alreadyShown == 1);
                        announcement.x(paused == 1);
                        // Both the announcement column and supportedLocales are parsed as JSON
                        // arrays; a parse failure on any row jumps to the catch and discards all
                        // rows read so far.
                        announcement.l(c_2.c(new JSONArray(announcementJson)));
                        announcement.e(assetsStatus);
                        announcement.D().c(new JSONArray(supportedLocales));
                        announcement.D().b(currentLocale);
                        announcement.D().e(localized == 1);
                        g_2 targetAudience = new g_2();
                        targetAudience.b(targetAudiences);
                        announcement.h(targetAudience);
                        arrayList.add(announcement);
                    }
                    while (cursor.moveToNext());
                    b_2.g("IBG-Surveys", arrayList.size() + " announcements have been retrieved from DB");
                }
            }
        }
        catch (Exception | OutOfMemoryError e)
        {
            oe.a_2.e(e, "announcement conversion failed due to " + e.getMessage(), 0);
            arrayList = new ArrayList();
        }
        finally
        {
            // The cursor is closed here on every path, including after an exception.
            if (cursor != null)
            {
                cursor.close();
            }
            if (database != null)
            {
                synchronized (database)
                {
                }
            }
        }
        return arrayList;
    }

    /**
     * Rejects null keys and values with messages such as "null key in entry: null=v" or "null
     * value in entry: k=null". The key is checked first, so if both are null only the key is
     * reported.
     */
    public static void checkNotNullEntry(Object key, Object value)
    {
        if (key == null)
        {
            String valueString = String.valueOf(value);
            throw new NullPointerException(c.b_2.c(valueString.length() + 24, "null key in entry: null=",
                    valueString));
        }
        if (value == null)
        {
            String keyString = String.valueOf(key);
            throw new NullPointerException(androidx.camera.core.e_2.b(keyString.length() + 26,
                    "null value in entry: ", keyString, "=null"));
        }
    }

    /**
     * Returns 0 when granted, -1 when the plain permission check fails, and -2 when the permission
     * is held but the matching app-op check does not return 0.
     */
    public static int checkPermissionOp(Context context, String permission)
    {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();

        int checkPermission = context.checkPermission(permission, myPid, myUid);
        int i = -1;
        // -1 is the platform's denied result for checkPermission, so a denial here is returned as
        // is without consulting app-ops.
        if (checkPermission == i)
        {
            return i;
        }
        String permissionOp = f0.f_2.d(permission);
        // When f0.f_2.d gives no op name for this permission, the permission check alone decides
        // and the result is granted.
        if (permissionOp == null)
        {
            return 0;
        }

        // A null package name is replaced by the first package registered for this uid; with none
        // registered the result is denied.
        if (packageName == null)
        {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0)
            {
                return i;
            }
            packageName = packagesForUid[0];
        }

        int callingUid = android.os.Process.myUid();
        String packageName2 = context.getPackageName();
        int result;
        if (callingUid == myUid && androidx.core.util.a_2.a(packageName2, packageName))
        {
            // On API 29 and above the op is checked for the Binder calling uid first, and then,
            // only if that passes, again for this process's uid with the name from f0.g_2.b.
            if (Build.VERSION.SDK_INT >= 29)
            {
                AppOpsManager appOpsManager = f0.g_2.c(context);
                result = f0.g_2.a(appOpsManager, permissionOp, Binder.getCallingUid(), packageName);
                if (result == 0)
                {
                    result = f0.g_2.a(appOpsManager, permissionOp, myUid, f0.g_2.b(context));
                }
            }
            else
            {
                result = f0.f_2.c(f0.f_2.a(context, AppOpsManager.class), permissionOp, packageName);
            }
        }
        else
        {
            result = f0.f_2.c(f0.f_2.a(context, AppOpsManager.class), permissionOp, packageName);
        }

        return result == 0 ? 0 : -2;
    }

    /**
     * Type 1 yields b6.d_2. Every other value, including 0 and negatives, yields b6.i_2.
     */
    public static i1 createStrategyForType(int i)
    {
        i1 strategy;

        if (i != 0)
        {
            if (i != 1)
            {
                strategy = new b6.i_2();
            }
            else
            {
                strategy = new b6.d_2();
            }

            return strategy;
        }
        return new b6.i_2();
    }

    /**
     * When the status's g field is non-null the exception is a ResolvableApiException; otherwise
     * it is a plain ApiException.
     */
    public static ApiException toApiException(Status status)
    {
        if (status.g != null)
        {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }

    /**
     * Returns the one scope stored in the lifecycle's atomic slot a_5, creating it on first use.
     */
    public static final p_2 getLifecycleScope(LifecycleOwner lifecycleOwner)
    {
        x6.e_2.l(lifecycleOwner, "<this>");

        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        x6.e_2.k(lifecycle, "lifecycle");
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl;
        do
        {
            // The loop uses compareAndSet, so if two threads race only one scope is installed. The
            // loser discards the one it built, rereads the slot, and returns the winner's scope.
            lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) lifecycle.a_5.get();
            if (lifecycleCoroutineScopeImpl != null)
            {
                return lifecycleCoroutineScopeImpl;
            }
            // Each new scope gets a fresh job combined with the main dispatcher's Y0() context.
            s_2 job = r2.g_2.f();
            sk.b_2 defaultDispatcher = j0_2.a;
            j1_2 mainDispatcher = kotlinx.coroutines.internal.m_2.a.Y0();
            kotlin.coroutines.e_2 coroutineContext = kotlin.coroutines.e_2.a_2.a_3.c((g1) job, mainDispatcher);
            lifecycleCoroutineScopeImpl = new LifecycleCoroutineScopeImpl(lifecycle, coroutineContext);
        }
        while (!lifecycle.a_5.compareAndSet(null, lifecycleCoroutineScopeImpl));
        // c() runs only for the scope that won the compareAndSet, never for a discarded one or one
        // that was already stored.
        lifecycleCoroutineScopeImpl.c();
        return lifecycleCoroutineScopeImpl;
    }

    /**
     * Caches one scope per ViewModel under a fixed tag key and returns the cached one on later
     * calls.
     */
    public static final a0_2 getViewModelScope(ViewModel viewModel)
    {
        x6.e_2.l(viewModel, "<this>");

        a0_2 scope = (a0_2) viewModel.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (scope != null)
        {
            return scope;
        }
        s_2 job = r2.g_2.f();
        sk.b_2 defaultDispatcher = j0_2.a;
        j1_2 mainDispatcher = kotlinx.coroutines.internal.m_2.a.Y0();
        kotlin.coroutines.e_2 coroutineContext = kotlin.coroutines.e_2.a_2.a_3.c((g1) job, mainDispatcher);
        // setTagIfAbsent returns whatever is already stored if another caller set the tag first,
        // so the returned scope may not be the one just built here.
        Object tagIfAbsent = viewModel.setTagIfAbsent("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
                new androidx.lifecycle.e_2(coroutineContext));
        x6.e_2.k(tagIfAbsent, "setTagIfAbsent(\n        \u2026Main.immediate)\n        )");
        return (a0_2) tagIfAbsent;
    }

    /**
     * Keeps, in their original order, only the criteria whose key is one of the ten listed names.
     * Null or unknown keys are dropped. The argument must be an ArrayList of c_2 criteria, or the
     * cast throws.
     */
    public Object filterTargetingCriteria(Object object)
    {
        ArrayList arrayList = (ArrayList) object;
        ArrayList destination = new ArrayList();
        for (com.instabug.survey.common.models.c_2 criterion : (ArrayList<com.instabug.survey.common.models.c_2>) arrayList)
        {
            String key = criterion.a();
            int supported = 1;
            if (key != null)
            {
                switch (key)
                {
                    case "days_since_signup":
                    case "app_version":
                    case "android_version":
                    case "date":
                    case "email":
                    case "country":
                    case "days_since_dismiss":
                    case "app_version_v2":
                    case "sessions_count":
                    case "last_seen":
                        break;
                    default:
                        supported = 0;
                        break;
                }
            }
            else
            {
                supported = 0;
            }
            if (supported != 0)
            {
                destination.add(criterion);
            }
        }

        return destination;
    }

    @Override
    public Object zza()
    {
        List list = o_2.a;
        return ((b8_2) c8_2.e.zza()).C();
    }

    /**
     * Lazily creates one shared scheduler backed by a Handler on the main looper. The second null
     * check inside the lock stops two threads from each creating one.
     */
    public static ScheduledExecutorService getMainScheduler()
    {
        if (androidx.camera.core.impl.utils.executor.c_2.d == null)
        {
            synchronized (androidx.camera.core.impl.utils.executor.c_2.class)
            {
                if (androidx.camera.core.impl.utils.executor.c_2.d == null)
                {
                    Handler handler = new Handler(Looper.getMainLooper());
                    androidx.camera.core.impl.utils.executor.c_2.d = new androidx.camera.core.impl.utils.executor.b_2(handler);
                }
            }
        }

        return androidx.camera.core.impl.utils.executor.c_2.d;
    }

    /**
     * Has an effect only when the view's background is a MaterialShapeDrawable; any other
     * background is left alone.
     */
    public static void setShapeElevation(View view, float f)
    {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable)
        {
            ((MaterialShapeDrawable) background).n(f);
        }
    }

    /**
     * Same background test as setShapeElevation, then applies applyViewElevation to that drawable.
     */
    public static void refreshShapeElevation(View view)
    {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable)
        {
            applyViewElevation(view, (MaterialShapeDrawable) background);
        }
    }

    // Spreads the bits of a hash code before it is used as a table index
    public static int mixHash(int i)
    {
        // Zero stays zero: 0 times any constant is 0 and rotating 0 gives 0, so mixHash(0) is 0.
        return (int) (Integer.rotateLeft((int) (i * -862048943L), 15) * 461845907L);
    }

    /**
     * A null object hashes like an object whose hashCode is 0, and therefore ends up at 0.
     */
    public static int hashOf(Object object)
    {
        int i;
        if (object == null)
        {
            i = 0;
        }
        else
        {
            i = object.hashCode();
        }

        return mixHash(i);
    }

    /**
     * Maps a DTO to a PriceItem. The offer type comes from the DTO's name, and a name outside the
     * five listed phrases makes the whole result null. A null name throws NullPointerException
     * from the string switch.
     */
    public static final PriceItem toPriceItem(PriceItemDTO priceItemDTO)
    {
        x6.e_2.l(priceItemDTO, "<this>");
        String id = priceItemDTO.getId();
        String name = priceItemDTO.getName();
        String type = priceItemDTO.getType();
        // Car class strings not matched by parseCarClass become CarClass.UNKNOWN rather than
        // failing.
        CarClass carClass = parseCarClass(CarClass.Companion, priceItemDTO.getCarClass());
        String vehicleTypeId = priceItemDTO.getVehicleTypeId();
        double price = priceItemDTO.getPrice();
        boolean specialPrice = priceItemDTO.getSpecialPrice();
        String offerName = priceItemDTO.getName();
        PriceItem.OfferType offerType;
        // Matching is exact and case-sensitive. For example "km" gives KM, while "KM" or "week"
        // returns null.
        switch (offerName)
        {
            case "two days away":
                offerType = PriceItem.OfferType.TWO_DAY;
                break;
            case "km":
                offerType = PriceItem.OfferType.KM;
                break;
            case "hour":
                offerType = PriceItem.OfferType.HOUR;
                break;
            case "day away":
                offerType = PriceItem.OfferType.DAY;
                break;
            case "week away":
                offerType = PriceItem.OfferType.WEEK;
                break;
            default:
                return null;
        }

        return new PriceItem(id, name, type, carClass, vehicleTypeId, price, specialPrice, offerType);
    }

    /**
     * Size 0 returns the shared EmptyList.d, size 1 a singleton list of the single element, and
     * larger lists an unmodifiable copy. None of the results change when the source list changes
     * later.
     */
    public static final List immutableListCopy(List list)
    {
        int size = list.size();
        if (size != 0)
        {
            if (size != 1)
            {
                return Collections.unmodifiableList(new ArrayList(list));
            }
            return Collections.singletonList(q_2.X(list));
        }

        return EmptyList.d;
    }

    /**
     * Same size-based choice as immutableListCopy. For two or more entries the LinkedHashMap copy
     * keeps the source map's iteration order.
     */
    public static final Map immutableMapCopy(Map map)
    {
        int size = map.size();
        if (size == 0)
        {
            return kotlin.collections.a0_2.t();
        }
        if (size != 1)
        {
            return Collections.unmodifiableMap(new LinkedHashMap(map));
        }
        Map.Entry entry = (Map.Entry) q_2.W(map.entrySet());
        return Collections.singletonMap(entry.getKey(), entry.getValue());
    }

    /**
     * Returns i unchanged when it is 0 or more. Otherwise it throws with a message like "count
     * cannot be negative but was: -3", built from the given name.
     */
    public static int requireNonNegativeNamed(int i, String name)
    {
        if (i < 0)
        {
            throw new IllegalArgumentException(new StringBuilder(name.length() + 40).append(name)
                    .append(" cannot be negative but was: ").append(i).toString());
        }
        return i;
    }

    /**
     * Adds element hash codes with wrapping int overflow, counting null elements as 0. This is the
     * sum that Set.hashCode is defined to be.
     */
    public static int sumHashCodes(Set set)
    {
        int i = 0;
        for (Object element : set)
        {
            i += element != null ? element.hashCode() : 0;
        }
        return i;
    }

    /**
     * Passes any non-null object through and throws NullPointerException with a fixed message for
     * null.
     */
    public static Object requireNonNullReturn(Object object2)
    {
        if (object2 != null)
        {
            return object2;
        }
        NullPointerException exception = new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        throw exception;
    }

    public static h_2 wrapName(String name2)
    {
        return new h_2(name2);
    }

    /**
     * True when both are the same reference, which includes both null. A null first argument with
     * a non-null second is false. Otherwise the first argument's equals decides.
     */
    public static boolean nullSafeEquals(Object object, Object object2)
    {
        boolean ret = false;
        if (object == object2) {
            ret = true;
        } else {
            if (object != null)
            {
                ret = object.equals(object2);
            }
        }

        return ret;
    }

    public static boolean nullSafeEqualsAlt(Object object, Object object2)
    {
        boolean ret = false;
        if (object == object2) {
            ret = true;
        } else {
            if (object != null)
            {
                ret = object.equals(object2);
            }
        }

        return ret;
    }

    // Unlinks the entry matching key (and value, if values are given) from its bucket chain and returns its index, or -1
    public static int findIndexWithHash(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values)
    {
        // Each entries[i] packs two things: the hash bits above mask, and, in the bits under mask,
        // the 1-based index of the next entry in the chain (0 ends it). The table slot also holds
        // a 1-based index, with 0 meaning an empty bucket.
        int hash = v0_2.u(key);
        int tableIndex = hash & mask;
        int next = readTableEntry(table, tableIndex);
        if (next != 0)
        {
            // Example with mask 7 and hash 0x2B: the bucket is 0x2B & 7 = 3 and the stored prefix
            // is 0x28. Comparing prefixes first skips equals for most entries that share only the
            // low bits.
            int hashPrefixMask = ~mask;
            int hashPrefix = hash & hashPrefixMask;
            int lastEntryIndex = -1;
            while (true)
            {
                int entryIndex = next - 1;
                int entry = entries[entryIndex];
                // When values is null only the key must match; otherwise both the key and the
                // value at that slot must match.
                if ((entry & hashPrefixMask) == hashPrefix && nullSafeEquals(key, keys[entryIndex])
                        && (values == null || nullSafeEquals(value, values[entryIndex])))
                {
                    int newNext = entry & mask;
                    if (lastEntryIndex == -1)
                    {
                        writeTableEntry(table, tableIndex, newNext);
                    }
                    else
                    {
                        // The predecessor's next bits are replaced by the removed entry's
                        // successor while its own hash prefix bits are kept, so its later lookups
                        // still compare correctly.
                        entries[lastEntryIndex] = newNext & mask | entries[lastEntryIndex] & hashPrefixMask;
                    }
                    return entryIndex;
                }
                next = entry & mask;
                if (next == 0)
                {
                    return -1;
                }
                lastEntryIndex = entryIndex;
            }
        }
        return -1;
    }

    /**
     * Same chain walk and unlinking as findIndexWithHash, but it hashes with m8_2.o and uses the
     * Alt read, write and equals helpers. Entries must have been placed with that same hash for it
     * to find them.
     */
    public static int findIndexWithHashAlt(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values)
    {
        int hash = m8_2.o(key);
        int tableIndex = hash & mask;
        int next = readTableEntryAlt(table, tableIndex);
        if (next != 0)
        {
            int hashPrefixMask = ~mask;
            int hashPrefix = hash & hashPrefixMask;
            int lastEntryIndex = -1;
            while (true)
            {
                int entryIndex = next - 1;
                int entry = entries[entryIndex];
                if ((entry & hashPrefixMask) == hashPrefix && nullSafeEqualsAlt(key, keys[entryIndex])
                        && (values == null || nullSafeEqualsAlt(value, values[entryIndex])))
                {
                    int newNext = entry & mask;
                    if (lastEntryIndex == -1)
                    {
                        writeTableEntryAlt(table, tableIndex, newNext);
                    }
                    else
                    {
                        entries[lastEntryIndex] = newNext & mask | entries[lastEntryIndex] & hashPrefixMask;
                    }
                    return entryIndex;
                }
                next = entry & mask;
                if (next == 0)
                {
                    return -1;
                }
                lastEntryIndex = entryIndex;
            }
        }
        return -1;
    }

    /**
     * Reads a bucket slot unsigned whatever the array width. For example a byte holding -56 reads
     * as 200, and a short holding -1 reads as 65535 through the char cast.
     */
    public static int readTableEntry(Object table, int index)
    {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xff;
        }
        if (table instanceof short[]) {
            return (char) ((short[]) table)[index];
        }
        return ((int[]) table)[index];
    }

    /**
     * Same unsigned read as readTableEntry, for tables used by the Alt helpers.
     */
    public static int readTableEntryAlt(Object table, int index)
    {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xff;
        }
        if (table instanceof short[]) {
            return (char) ((short[]) table)[index];
        }
        return ((int[]) table)[index];
    }

    /**
     * Builds the row for the user_interaction table. Booleans are stored as 0/1. Throws
     * JSONException if the targeting object cannot be turned into JSON.
     */
    public static ContentValues toSurveyContentValues(i_2 surveyState) throws JSONException
    {
        ContentValues contentValues = new ContentValues();

        contentValues.put("survey_id", Long.valueOf(surveyState.u()));
        String uuid;
        // A null uuid is stored as the four-character string "null" rather than an SQL NULL.
        if (surveyState.x() != null) {
            uuid = surveyState.x();
        } else {
            uuid = "null";
        }
        contentValues.put("uuid", uuid);

        contentValues.put("action_on_type", Integer.valueOf(surveyState.a()));
        contentValues.put("surveyTargeting", surveyState.w().toJson());
        contentValues.put("answered", Integer.valueOf(surveyState.C() ? 1 : 0));
        contentValues.put("dismissed_at", Long.valueOf(surveyState.m()));
        contentValues.put("shown_at", Long.valueOf(surveyState.t()));
        contentValues.put("isCancelled", Integer.valueOf(surveyState.D() ? 1 : 0));
        contentValues.put("attemptCount", Integer.valueOf(surveyState.h()));
        contentValues.put("eventIndex", Integer.valueOf(surveyState.q()));
        contentValues.put("shouldShowAgain", Integer.valueOf(surveyState.E() ? 1 : 0));
        contentValues.put("sessionCounter", Integer.valueOf(surveyState.s()));
        contentValues.put("is_already_shown", Integer.valueOf(surveyState.B() ? 1 : 0));
        return contentValues;
    }

    /**
     * Sets announceAssetsStatus on the row whose announcement_id equals j. Any failure from the
     * update is not caught here and reaches the caller.
     */
    public static void updateAnnouncementAssetStatus(long j, int i)
    {
        String[] strArr = new String[] {String.valueOf(j)};
        ContentValues contentValues = new ContentValues();
        Integer statusInt = Integer.valueOf(i);
        contentValues.put("announceAssetsStatus", statusInt);
        of.a_2.a().b().p("announcement_table", contentValues, "announcement_id=? ", strArr);
    }

    /**
     * Narrowing casts keep the low 8 or 16 bits; readTableEntry reads them back unsigned. For
     * example writing 200 into a byte table stores -56, which reads back as 200.
     */
    public static void writeTableEntry(Object table, int index, int entry)
    {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else {

            if (table instanceof short[]) {
                ((short[]) table)[index] = (short) entry;
            } else {

                ((int[]) table)[index] = entry;
            }
        }
    }

    /**
     * Same narrowing writes as writeTableEntry, for tables read with readTableEntryAlt.
     */
    public static void writeTableEntryAlt(Object table, int index, int entry)
    {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else {

            if (table instanceof short[]) {
                ((short[]) table)[index] = (short) entry;
            } else {

                ((int[]) table)[index] = entry;
            }
        }
    }

    /**
     * Draws the marker drawable into an ARGB_8888 bitmap at its intrinsic size and wraps it with
     * ca_2.o. Returns null when the drawable cannot be loaded.
     */
    public static final z4.a_2 loadMarkerIcon(Context context)
    {
        Drawable drawable = context.getDrawable(R.drawable.ic_marker_green);
        if (drawable != null)
        {
            // Bounds must be set before draw, or the drawable renders into an empty rectangle. A
            // drawable with no intrinsic size reports -1, which Bitmap.createBitmap rejects.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.draw(canvas);
            return ca_2.o(bitmap);
        }
        return null;
    }

    /**
     * Appends "SimpleName{hexIdentityHash" with no closing brace, leaving the caller to finish the
     * text; for example "Foo{1b6d3586". A null object appends just "null", with no brace.
     */
    public static void appendObjectIdentity(Object object, StringBuilder stringBuilder)
    {
        String suffix;
        if (object == null) {
            suffix = "null";
        } else {

            String simpleName = object.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the binary name after its last dot
            // is used instead, for example "Outer$1".
            if (simpleName.length() <= 0) {
                simpleName = object.getClass().getName();
                int lastIndexOf = simpleName.lastIndexOf('.');
                if (lastIndexOf > 0) {
                    simpleName = simpleName.substring(lastIndexOf + 1);
                }
            }
            stringBuilder.append(simpleName);
            stringBuilder.append('{');
            suffix = Integer.toHexString(System.identityHashCode(object));
        }
        stringBuilder.append(suffix);
    }

    /**
     * Builds a Bundle sized to the number of pairs and stores each value with the put method for
     * its runtime type. A key repeated later overwrites the earlier value. Each key must be a
     * String or the cast throws.
     */
    public static final Bundle bundleOf(Pair... kPairs)
    {
        Bundle ret = new Bundle(kPairs.length);
        for (Pair pair : kPairs)
        {
            String key = (String) pair.a();
            Object value = pair.b();
            if (value == null) {
                // A null value is stored through putString, so the key is present with a null
                // value.
                ret.putString(key, null);
            } else if (value instanceof Boolean) {
                ret.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                ret.putByte(key, ((Number) value).byteValue());
            } else if (value instanceof Character) {
                ret.putChar(key, (Character) value);
            } else if (value instanceof Double) {
                ret.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                ret.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                ret.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                ret.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Short) {
                ret.putShort(key, ((Number) value).shortValue());
            } else if (value instanceof Bundle) {
                // Bundle and CharSequence are tested before Parcelable and Serializable, because a
                // Bundle is Parcelable and a String is Serializable; putting these checks later
                // would store them by the wrong put method.
                ret.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                ret.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                ret.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                ret.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                ret.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                ret.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                ret.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                ret.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                ret.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                ret.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                ret.putShortArray(key, (short[]) value);
            } else {
                // Object arrays go by component type: Parcelable, then String, then CharSequence.
                // A Serializable component type falls through to putSerializable, and any other
                // component type throws IllegalArgumentException.
                if (value instanceof Object[]) {
                    Class componentType = value.getClass().getComponentType();
                    x6.e_2.i(componentType);
                    if (Parcelable.class.isAssignableFrom(componentType)) {
                        ret.putParcelableArray(key, (Parcelable[]) value);
                        continue;
                    }
                    if (String.class.isAssignableFrom(componentType)) {
                        ret.putStringArray(key, (String[]) value);
                        continue;
                    }
                    if (CharSequence.class.isAssignableFrom(componentType)) {
                        ret.putCharSequenceArray(key, (CharSequence[]) value);
                        continue;
                    }
                    if (!Serializable.class.isAssignableFrom(componentType)) {
                        String canonicalName = componentType.getCanonicalName();
                        throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \""
                                + key + "\"");
                    }
                } else if (!(value instanceof Serializable)) {
                    // IBinder, Size and SizeF are not Serializable, so each gets its own put. Any
                    // other non-serializable value throws IllegalArgumentException naming its type
                    // and key.
                    if (value instanceof IBinder) {
                        androidx.core.os.a_2.a(ret, key, (IBinder) value);
                        continue;
                    }
                    if (value instanceof Size) {
                        androidx.core.os.b_2.a(ret, key, (Size) value);
                        continue;
                    }
                    if (!(value instanceof SizeF)) {
                        String canonicalName = value.getClass().getCanonicalName();
                        throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key
                                + "\"");
                    }
                    androidx.core.os.b_2.b(ret, key, (SizeF) value);
                    continue;
                }
                // Reached by any Serializable value not matched above, and by arrays whose
                // component type is Serializable.
                ret.putSerializable(key, (Serializable) value);
            }
        }

        return ret;
    }

    /**
     * Same check and message as requireNonNegativeNamed: zero passes and any negative value throws
     * IllegalArgumentException.
     */
    public static int requireNonNegative(int i, String name)
    {
        if (i < 0)
        {
            int capacity = name.length() + 40;
            String string = new StringBuilder(capacity).append(name).append(" cannot be negative but was: ").append(i)
                    .toString();
            throw new IllegalArgumentException(string);
        }
        return i;
    }

    /**
     * Zero passes; any negative value throws, with the message "distance cannot be negative but
     * was: " and the value.
     */
    public static long requireNonNegativeDistance(long j)
    {
        if (j < 0L) {
            int capacity = "distance".length() + 49;
            String string = new StringBuilder(capacity).append("distance").append(" cannot be negative but was: ")
                    .append(j).toString();
            throw new IllegalArgumentException(string);
        }
        return j;
    }

    public static void requirePositiveOccurrences(int occurrences2)
    {
        // Unlike the non-negative checks, zero is rejected here too, so only 1 or more passes.
        if (occurrences2 <= 0) {
            int len = "occurrences".length() + 38;
            String string = new StringBuilder(len).append("occurrences").append(" must be positive but was: ")
                    .append(occurrences2).toString();
            throw new IllegalArgumentException(string);
        }
    }

    public static void checkRemoveCalled(boolean z)
    {
        b6.e_2.E(z, "no calls to next() since the last call to remove()");
    }

    /**
     * Returns the smallest power of two table that keeps expectedSize within loadFactor times the
     * table size, with a minimum of 2. For example expectedSize 12 with loadFactor 0.75 gives
     * highestOneBit 8, and 12 > 6, so the result is 16. Expected 0 or 1 is treated as 2.
     */
    public static int computeTableSize(int expectedSize, double loadFactor)
    {
        int tableSize = Math.max(expectedSize, 2);
        int highestOneBit = Integer.highestOneBit(tableSize);
        if (tableSize > (int) (loadFactor * highestOneBit)) {
            int doubledSize = highestOneBit << 1;
            // Doubling 2^30 overflows to a negative int, so the result is capped at 2^30.
            return doubledSize <= 0 ? 1073741824 : doubledSize;
        }
        return highestOneBit;
    }

    /**
     * Lazily creates one shared executor, using the same double-checked locking as
     * getMainScheduler.
     */
    public static Executor getDefaultExecutor()
    {
        if (androidx.camera.core.impl.utils.executor.a_2.d == null)
        {
            synchronized (androidx.camera.core.impl.utils.executor.a_2.class)
            {
                if (androidx.camera.core.impl.utils.executor.a_2.d == null)
                {
                    androidx.camera.core.impl.utils.executor.a_2.d = new androidx.camera.core.impl.utils.executor.a_2();
                }
            }
        }

        return androidx.camera.core.impl.utils.executor.a_2.d;
    }

    public static final CarClass parseCarClass(CarClass.Companion companion, String str)
    {
        x6.e_2.l(companion, "<this>");

        x6.e_2.l(str, "carClass");

        // Matching is exact and case-sensitive. For example "van" gives VAN, while "Van" or any
        // unlisted string falls through to UNKNOWN.
        switch (str) {
            case "electric":
                return CarClass.ELECTRIC;
            case "p2p":
                return CarClass.P2P;
            case "van":
                return CarClass.VAN;
            case "compact":
                return CarClass.COMPACT;
            case "midsize":
                return CarClass.MIDSIZE;
            default:
                break;
        }

        return CarClass.UNKNOWN;
    }

    public static final boolean isOriginalSize(coil.size.e_2 size)
    {
        return x6.e_2.c(size, coil.size.e_2.c);
    }

    public void onConsentChanged(boolean z2) {
    }

    public void onDismissChanged(boolean a) {
        throw null;
    }

    public void onPause() {
        throw null;
    }

    public void onResume() {
        throw null;
    }

    public void notSupported() {
        throw null;
    }

    @Override
    public Object e(u6.c_2 componentContainer) {
        // Gets the Context from the component container, which must be a u6.s_2 or the cast
        // throws, and wraps it in a new l_2 on each call.
        return new l_2(((u6.s_2) componentContainer).d(Context.class));
    }

    @Override
    public void d(boolean z) {
        if (z) {
            HashSet<LoggingBehavior> hashSet = j2.f_2.a;
        }
    }

    @Override
    public boolean test(Object obj) {
        // Accepts only instances of c0.a_2; null and every other type are rejected.
        return obj instanceof c0.a_2;
    }

    @Override
    public String c(String str, String str2) {
        // Returns null for every pair of arguments.
        return null;
    }

}
