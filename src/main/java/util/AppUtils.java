/*
 * Static helpers in four groups: precondition checks that throw IllegalArgumentException,
 * IllegalStateException or NullPointerException; lenient string formatting and stack trace
 * trimming; Android view, thread and layout helpers; and mappers that turn network DTOs, GraphQL
 * query results and HTTP failures into app models, instants and durations. Most methods stand
 * alone, but some work as sets. toTripCostEstimate reads its components through
 * findPriceComponent. toSubscription parses text with parseLocalDateTime and builds its type with
 * toSubscriptionType. Arrays from createPowerOfTwoArray get unsigned handling from getArrayElement
 * and setArrayElement. The only shared state is the two instances and the empty serializer array.
 */
package util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import app.booking.CarAvailabilityEntity;
import app.booking.TripCostEstimate;

import com.cyrelio.R;
import com.cyrelio.network.model.booking.BookingDTO;
import com.cyrelio.network.model.booking.CarUnavailablePeriodDTO;
import com.cyrelio.network.model.booking.PastBookingDTO;
import com.cyrelio.network.model.booking.TripCostEstimateDTO;
import com.cyrelio.network.model.graphql.BookingAllowedOperationsQuery;
import com.cyrelio.network.model.graphql.EndBookingInfoQuery;
import com.cyrelio.network.model.subscription.SignUpSubscriptionTypeDTO;
import com.cyrelio.network.model.subscription.SubscriptionAndTypeDTO;
import com.cyrelio.network.model.subscription.SubscriptionPricesDTO;
import com.cyrelio.network.model.subscription.SubscriptionTypeDTO;
import com.cyrelio.repository.NetworkException;
import com.cyrelio.repository.booking.MissingPriceComponentException;
import com.cyrelio.sharedmodels.booking.AllowedOperations;
import com.cyrelio.sharedmodels.booking.Booking;
import com.cyrelio.sharedmodels.booking.CancelFee;
import com.cyrelio.sharedmodels.booking.EndBookingInfo;
import com.cyrelio.sharedmodels.booking.StatusType;
import com.cyrelio.sharedmodels.booking.TimeDiscount;
import com.cyrelio.sharedmodels.dashboard.Car;
import com.cyrelio.sharedmodels.signup.SignUpSubscriptionType;
import com.cyrelio.sharedmodels.signup.SubscriptionPrices;
import com.cyrelio.sharedmodels.subscription.Subscription;
import com.cyrelio.sharedmodels.subscription.SubscriptionType;
import com.cyrelio.sharedmodels.util.StringUtilsKt;

import durations.Durations;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.time.temporal.Temporal;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.q_2;
import kotlin.time.DurationUnit;

import app.mapper.ModelMapper;

import kotlin.ranges.ClosedRange;

import kotlinx.serialization.KSerializer;

import mappers.CarMappersKt;

import org.threeten.extra.Interval;

import retrofit2.HttpException;

import units.Amount;

/**
 * trimStackTrace is the only instance method; every other member is static, so SHARED, instance
 * and getInstance matter only for reaching that one method.
 */
public final class AppUtils {

    // Collapses repeated cycles of frames, copying only a limited number of repetitions.
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        // Maps each frame to the index where it last started a step; seeing a frame a second time
        // is what triggers the cycle check below.
        HashMap indexByElement = new HashMap();
        // Sized for the case where nothing is collapsed; the result is cut down to count at the
        // end.
        StackTraceElement[] trimmed = new StackTraceElement[elements.length];
        int index = 0;
        // Counts the copies kept of the current cycle, starting at 1 for the first occurrence,
        // which was copied as ordinary single frames.
        int repetitions = 1;
        int count = 0;
        while (index < elements.length) {
            StackTraceElement element = elements[index];
            // Lookup uses StackTraceElement.equals, which compares the frame's fields rather than
            // identity.
            Integer previousIndex = (Integer) indexByElement.get(element);
            boolean repeated = false;
            if (previousIndex != null) {
                // The cycle length is the distance back to the last sighting, and the check runs
                // only when one more whole cycle fits before the end. For frames A B A B A, at
                // index 2 A was last seen at 0, so the cycle length is 2, 2 + 2 ≤ 5 holds, and
                // elements 0..1 match elements 2..3, so the step counts as repeated.
                int cycleLength = index - previousIndex.intValue();
                if (index + cycleLength <= elements.length) {
                    repeated = true;
                    for (int offset = 0; offset < cycleLength; offset++) {
                        if (!elements[previousIndex.intValue() + offset].equals(elements[index + offset])) {
                            repeated = false;
                            break;
                        }
                    }
                }
            }
            int next;
            if (!repeated) {
                trimmed[count] = elements[index];
                count++;
                // Any frame that does not start a repeat ends the current run, so the next cycle
                // found starts counting copies from 1 again.
                repetitions = 1;
                next = index;
            } else {
                int cycleLength = index - previousIndex.intValue();
                // The first occurrence plus nine copied repeats keeps at most ten copies of a
                // cycle in a row; later repeats are skipped without copying. For A B repeated 20
                // times, 20 of the 40 frames survive.
                if (repetitions < 10) {
                    System.arraycopy(elements, index, trimmed, count, cycleLength);
                    count += cycleLength;
                    repetitions++;
                }
                // Whether copied or skipped, the whole cycle is consumed: next points at the
                // cycle's last frame, so index = next + 1 lands on the frame after it.
                next = index + cycleLength - 1;
            }
            // Records the start of this step, so the next cycle is compared against the most
            // recent copy rather than the first one.
            indexByElement.put(element, Integer.valueOf(index));
            index = next + 1;
        }
        StackTraceElement[] result = new StackTraceElement[count];
        System.arraycopy(trimmed, 0, result, 0, count);
        // Returns the caller's own array when nothing was dropped, and the new shortened array
        // otherwise.
        return count < elements.length ? result : elements;
    }

    /**
     * A zero-length serializer array, filled once in the static block at class initialization and
     * shared by all users.
     */
    public static final KSerializer[] EMPTY_SERIALIZERS;
    /**
     * Created eagerly at class load, and a different object from the one that getInstance creates.
     */
    public static final AppUtils SHARED = new AppUtils();
    /**
     * Public and mutable; getInstance fills it with a new object on first call unless something
     * has set it before.
     */
    public static AppUtils instance;

    /**
     * Raises the value to the range start, then lowers it to the inclusive end. With range 0..10,
     * 15 returns 10 and -3 returns 0. The result is one of the objects passed in, not a copy.
     */
    public static final Comparable clamp(Comparable comparable, ClosedRange range) {
        Comparable start = range.getStart();
        if (comparable.compareTo(start) < 0) {
            comparable = start;
        }
        Comparable endInclusive = range.getEndInclusive();
        return comparable.compareTo(endInclusive) > 0 ? endInclusive : comparable;
    }

    /**
     * Replaces "%s" placeholders in order and never throws on a count mismatch. Extra arguments go
     * in a bracketed list at the end, and when arguments run out the remaining "%s" stay as
     * written. "a %s b" with 1 and 2 gives "a 1 b [2]". A null template becomes "null" through
     * String.valueOf.
     */
    public static String lenientFormat(String template, Object... args) {
        String templateText = String.valueOf(template);
        int argIndex = 0;
        // Each argument is turned into its string once and written back into args, so a caller
        // passing its own array finds its elements replaced by strings.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String name = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    String objectToString = new StringBuilder(name.length() + 1 + hexString.length()).append(name).append('@').append(hexString).toString();
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
                    String exceptionName = e.getClass().getName();
                    arg = new StringBuilder(exceptionName.length() + objectToString.length() + 9).append("<").append(objectToString).append(" threw ").append(exceptionName).append(">").toString();
                }
            }
            args[i] = arg;
        }
        // Guesses 16 characters per argument plus the template length; the builder grows if that
        // is too small.
        StringBuilder builder = new StringBuilder((args.length * 16) + templateText.length());
        int start = 0;
        while (true) {
            // The loop stops at whichever runs out first, arguments or placeholders.
            if (argIndex >= args.length) {
                break;
            }
            int placeholder = templateText.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(templateText, start, placeholder);
            builder.append(args[argIndex]);
            // Skips the two characters of "%s" so the next search starts after them.
            start = placeholder + 2;
            argIndex++;
        }
        // Appends the template text after the last substituted placeholder, including any unused
        // "%s".
        builder.append(templateText, start, templateText.length());
        // Leftover arguments, such as the 2 in the example above, go inside brackets separated by
        // comma and space.
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Rounds up to the next multiple of the duration, counted from the epoch, using double
     * millisecond arithmetic. An instant at 1,250 ms with a 500 ms duration gives ceil(2.5) × 500
     * = 1,500 ms. An instant already on a multiple stays where it is, and toEpochMilli drops any
     * sub-millisecond part first.
     */
    public static final Instant roundUpTo(Instant instant, long duration) {
        double epochMilli = instant.toEpochMilli();
        double durationMillis = Durations.toDouble(duration, DurationUnit.MILLISECONDS);
        Instant ofEpochMilli = Instant.ofEpochMilli((long) (Math.ceil(epochMilli / durationMillis) * durationMillis));
        return ofEpochMilli;
    }

    /**
     * Treats a ClassCastException or NullPointerException from contains as "not contained", which
     * covers collections that refuse null or foreign element types; the collection itself must not
     * be null.
     */
    public static boolean safeContains(Collection<?> collection, Object obj) {
        Objects.requireNonNull(collection);
        try {
            return collection.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Converts the second-based start and end to milliseconds (1,700 s becomes 1,700,000 ms) and
     * takes the car from the DTO's city through CarMappersKt.toCars.
     */
    public static final Booking toBooking(BookingDTO bookingDTO, Map carImagesByCarTypeId, List favoriteCarIds) {
        Object companion = Booking.Companion;
        int id = bookingDTO.getId();
        long cardNumber = bookingDTO.getCardNumber();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long startMillis = timeUnit.toMillis(bookingDTO.getStartTime());
        long endMillis = timeUnit.toMillis(bookingDTO.getEndTime());
        Car car = (Car) q_2.X(CarMappersKt.toCars(bookingDTO.getCity(), carImagesByCarTypeId, favoriteCarIds));
        String note = bookingDTO.getNote();
        Boolean ownRiskReduced = bookingDTO.getOwnRiskReduced();
        StatusType.StatusTypeCompanion statusTypeCompanion = StatusType.Companion;
        String status = bookingDTO.getStatus();
        Objects.requireNonNull(statusTypeCompanion);
        StatusType[] values = StatusType.values();
        int length = values.length;
        StatusType matchingStatus = null;
        int i = 0;
        // A linear scan over the StatusType constants picks the first whose value equals the
        // status text. An unmatched status leaves matchingStatus null, and that null is passed to
        // Booking as it is.
        while (true) {
            if (i < length) {
                StatusType statusType = values[i];
                if (Objects.equals(statusType.getValue(), status)) {
                    matchingStatus = statusType;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        return new Booking(id, cardNumber, startMillis, endMillis, car, note, ownRiskReduced, matchingStatus, 128);
    }

    public static final EndBookingInfo toEndBookingInfo(EndBookingInfoQuery.Booking booking) {
        AllowedOperations operations;
        EndBookingInfoQuery.Car car = booking.getCar();
        // Either the car or its image URL may be absent; both cases give a null URL.
        String imageUrl = car != null ? car.getImageUrl() : null;
        URL urlOrNull = imageUrl != null ? StringUtilsKt.toUrlOrNull(imageUrl) : null;
        EndBookingInfoQuery.AllowedOperations allowedOperations = booking.getAllowedOperations();
        // Without allowed operations, the info carries a null operations object rather than
        // defaults.
        if (allowedOperations != null) {
            boolean cancel = allowedOperations.getCancel();
            EndBookingInfoQuery.CancelFee cancelFee = allowedOperations.getCancelFee();
            // A cancellation counts as free when there is no fee object or its amount is 0; the
            // fee then defaults to amount 0 and null text.
            boolean freeCancel = cancelFee == null || cancelFee.getAmount() == 0;
            EndBookingInfoQuery.CancelFee amountFee = allowedOperations.getCancelFee();
            int amount = amountFee != null ? amountFee.getAmount() : 0;
            EndBookingInfoQuery.CancelFee textFee = allowedOperations.getCancelFee();
            CancelFee fee = new CancelFee(amount, textFee != null ? textFee.getText() : null);
            Long cancelFreeUntil = (Long) allowedOperations.getCancelFreeUntil();
            boolean end = allowedOperations.getEnd();
            // getTimeDiscount is dereferenced without a null check, so allowed operations must
            // carry a time discount. The same mapping appears again in toAllowedOperations for the
            // other query's types.
            int seconds = allowedOperations.getTimeDiscount().getSeconds();
            String text = allowedOperations.getTimeDiscount().getText();
            operations = new AllowedOperations(cancel, freeCancel, fee, cancelFreeUntil, end, new TimeDiscount(seconds, text));
        } else {
            operations = null;
        }
        return new EndBookingInfo(urlOrNull, operations);
    }

    /**
     * A field-for-field copy; the category is dereferenced directly, so a DTO without one fails
     * with NullPointerException.
     */
    public static final SignUpSubscriptionType toSignUpSubscriptionType(SignUpSubscriptionTypeDTO signUpSubscriptionTypeDTO) {
        String id = signUpSubscriptionTypeDTO.getId();
        int organizationId = signUpSubscriptionTypeDTO.getOrganizationId();
        String name = signUpSubscriptionTypeDTO.getName();
        String easyName = signUpSubscriptionTypeDTO.getEasyName();
        SignUpSubscriptionTypeDTO.Category category = signUpSubscriptionTypeDTO.getCategory();
        int categoryId = category.getId();
        String categoryName = category.getName();
        return new SignUpSubscriptionType(id, organizationId, name, easyName, new SignUpSubscriptionType.Category(categoryId, categoryName, category.getDescription(), category.isBusiness()), signUpSubscriptionTypeDTO.getDescription(), signUpSubscriptionTypeDTO.getSubscriptionFee(), signUpSubscriptionTypeDTO.getSubscriptionFeeWithTax(), signUpSubscriptionTypeDTO.getSafetyDeposit(), signUpSubscriptionTypeDTO.getCurrencySymbol());
    }
    /**
     * Builds the estimate from the DTO's per-type turnover list. "time" and "distance" components
     * are required and checked in that order, so a DTO missing both throws
     * MissingPriceComponentException for "time". "petrol" is optional. The totals are taken from
     * the DTO as given, not summed from the components.
     */
    public static final TripCostEstimate toTripCostEstimate(TripCostEstimateDTO tripCostEstimateDTO, Amount distance, long duration) throws MissingPriceComponentException {
        TripCostEstimate.PriceComponent.PetrolComponent petrolComponent;
        if (findPriceComponent(tripCostEstimateDTO, "time") != null) {
            if (findPriceComponent(tripCostEstimateDTO, "distance") != null) {
                // Fixed slots for time, distance and petrol; filterNotNull below drops an empty
                // petrol slot, so the list holds two or three components in that order.
                TripCostEstimate.PriceComponent[] components = new TripCostEstimate.PriceComponent[3];
                // Each findPriceComponent call rescans the list. The null checks hold because
                // presence was confirmed above, as long as the list does not change in between.
                TripCostEstimateDTO.PriceComponent timeNet = findPriceComponent(tripCostEstimateDTO, "time");
                Objects.requireNonNull(timeNet);
                double net = timeNet.getNet();
                TripCostEstimateDTO.PriceComponent timeGross = findPriceComponent(tripCostEstimateDTO, "time");
                Objects.requireNonNull(timeGross);
                double gross = timeGross.getGross();
                // The time component pairs the caller's duration with the DTO's net and gross
                // amounts; the distance and petrol components both use the caller's distance.
                components[0] = new TripCostEstimate.PriceComponent.TimeComponent(duration, net, gross);
                TripCostEstimateDTO.PriceComponent distanceNet = findPriceComponent(tripCostEstimateDTO, "distance");
                Objects.requireNonNull(distanceNet);
                double netDistance = distanceNet.getNet();
                TripCostEstimateDTO.PriceComponent distanceGross = findPriceComponent(tripCostEstimateDTO, "distance");
                Objects.requireNonNull(distanceGross);
                double grossDistance = distanceGross.getGross();
                components[1] = new TripCostEstimate.PriceComponent.DistanceComponent(distance, netDistance, grossDistance);
                if (findPriceComponent(tripCostEstimateDTO, "petrol") == null) {
                    petrolComponent = null;
                } else {
                    TripCostEstimateDTO.PriceComponent petrolNet = findPriceComponent(tripCostEstimateDTO, "petrol");
                    Objects.requireNonNull(petrolNet);
                    double netPetrol = petrolNet.getNet();
                    TripCostEstimateDTO.PriceComponent petrolGross = findPriceComponent(tripCostEstimateDTO, "petrol");
                    Objects.requireNonNull(petrolGross);
                    double grossPetrol = petrolGross.getGross();
                    petrolComponent = new TripCostEstimate.PriceComponent.PetrolComponent(distance, netPetrol, grossPetrol);
                }
                components[2] = petrolComponent;
                List componentList = ArraysKt.filterNotNull(components);
                return new TripCostEstimate(componentList, tripCostEstimateDTO.getTotalNet(), tripCostEstimateDTO.getTotalGross());
            }
            throw new MissingPriceComponentException("distance");
        }
        throw new MissingPriceComponentException("time");
    }

    /**
     * Same algorithm as lenientFormat, but the log record names its source class and method
     * explicitly. The template must be non-null because its length is read directly.
     */
    public static String lenientFormatLogged(String template, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String name = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    StringBuilder objectBuilder = new StringBuilder(name.length() + 1 + String.valueOf(hexString).length());
                    objectBuilder.append(name);
                    objectBuilder.append('@');
                    objectBuilder.append(hexString);
                    String objectToString = objectBuilder.toString();
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + objectToString, e);
                    String exceptionName = e.getClass().getName();
                    StringBuilder errorBuilder = new StringBuilder(objectToString.length() + 9 + exceptionName.length());
                    errorBuilder.append("<").append(objectToString).append(" threw ").append(exceptionName);
                    arg = errorBuilder.append(">").toString();
                }
            }
            args[i] = arg;
        }
        StringBuilder builder = new StringBuilder((args.length * 16) + template.length());
        int argIndex = 0;
        int start = 0;
        while (true) {
            if (argIndex >= args.length) {
                break;
            }
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, start, placeholder);
            builder.append(args[argIndex]);
            start = placeholder + 2;
            argIndex++;
        }
        builder.append(template, start, template.length());
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Picks the narrowest type whose unsigned range covers 0 to size - 1: byte[] up to 256,
     * short[] up to 65,536 and int[] above that. The size must be a power of two from 2 to 2^30,
     * checked by comparing it with its own highest one bit; 96 has highest one bit 64 and is
     * rejected.
     */
    public static Object createPowerOfTwoArray(int size) {
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + size);
        } else if (size <= 256) {
            return new byte[size];
        } else {
            if (size <= 65536) {
                return new short[size];
            }
            return new int[size];
        }
    }

    /**
     * Compares the calling thread's looper with the handler's by identity; a thread with no looper
     * appears as "null current looper" in the message.
     */
    public static void checkHandlerThread(Handler handler) {
        Looper myLooper = Looper.myLooper();
        if (myLooper != handler.getLooper()) {
            String name = myLooper != null ? myLooper.getThread().getName() : "null current looper";
            String handlerThreadName = handler.getLooper().getThread().getName();
            // Capacity covers both thread names plus the 36 characters of fixed text.
            StringBuilder builder = new StringBuilder(String.valueOf(handlerThreadName).length() + 36 + String.valueOf(name).length());
            builder.append("Must be called on ").append(handlerThreadName).append(" thread, but got ").append(name);
            throw new IllegalStateException(builder.append(".").toString());
        }
    }

    /**
     * A thread with no looper counts as off the main thread, because myLooper returns null there.
     */
    public static void checkMainThread(String message) {
        boolean onMainThread;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            onMainThread = true;
        } else {
            onMainThread = false;
        }
        if (!onMainThread) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Throws only on the main thread; any thread without a looper passes.
     */
    public static void checkNotMainThread(String message) {
        boolean onMainThread;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            onMainThread = true;
        } else {
            onMainThread = false;
        }
        if (onMainThread) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Returns true for an empty elements collection and stops at the first element not found. Each
     * test uses the collection's own contains, so the cost depends on the collection type.
     */
    public static boolean containsAll(Collection<?> collection, Collection<?> elements) {
        for (Object element : elements) {
            if (!collection.contains(element)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Euclidean distance computed in double through Math.hypot, which avoids overflow in the
     * intermediate squares, then narrowed to float; (0,0) to (3,4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot((double) (x2 - x1), (double) (y2 - y1));
    }

    /**
     * Uses the view's display metrics and truncates toward zero: at density 1.5, 3 dp is 4.5 and
     * returns 4.
     */
    public static final int dpToPx(View view, int dp) {
        Resources resources = view.getResources();
        // 1 is TypedValue.COMPLEX_UNIT_DIP
        return (int) TypedValue.applyDimension(1, (float) dp, resources.getDisplayMetrics());
    }

    /**
     * Searches only the children of a ViewGroup, never the view itself. Each child's findViewById
     * covers that child and its descendants, and the first child in index order that yields a
     * match wins. A plain View returns null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewByIdRecursive(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View found = viewGroup.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /**
     * The inflater comes from the view's own context; the null check raises a NullPointerException
     * here rather than at first use.
     */
    public static final LayoutInflater getLayoutInflater(View view) {
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        Objects.requireNonNull(inflater);
        return inflater;
    }

    /**
     * Logical implication: false only when the condition is true and the consequence is false, so
     * any false condition gives true.
     */
    public static final boolean implies(boolean condition, boolean consequence) {
        return !condition || consequence;
    }

    /**
     * Linear interpolation: 0 returns start, 1 returns end, and lerp(10, 20, 0.25) gives 12.5.
     * Fractions outside 0 to 1 are not clamped and extrapolate.
     */
    public static float lerp(float start, float end, float fraction) {
        return (end * fraction) + (start * (1.0f - fraction));
    }

    /**
     * On a tie the first argument is returned.
     */
    public static final Comparable max(Comparable first, Comparable second) {
        return first.compareTo(second) < 0 ? second : first;
    }

    /**
     * Alternates characters starting with first, which must be the same length as second or one
     * longer; "ace" and "bd" give "abcde". Any other length difference throws before anything is
     * built.
     */
    public static String interleave(String first, String second) {
        int length = first.length() - second.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder builder = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            builder.append(first.charAt(i));
            if (second.length() > i) {
                builder.append(second.charAt(i));
            }
        }
        return builder.toString();
    }

    /**
     * Reserves eight characters per requested item. The product is computed in long and capped at
     * 2^30, so a large size cannot overflow int: 300,000,000 × 8 = 2,400,000,000 is cut to
     * 1,073,741,824. A negative size throws.
     */
    public static StringBuilder newStringBuilder(int size) {
        checkNonNegativeWithName(size, "size cannot be negative but was: " + size);
        return new StringBuilder((int) Math.min(((long) size) * 8, 1073741824));
    }

    /**
     * Splits the duration into whole seconds and a nanosecond part through Durations and adds them
     * as a java.time Duration. Instant.plus throws when the result leaves the supported Instant
     * range.
     */
    public static final Instant plusDuration(Instant instant, long duration) {
        Duration javaDuration = Duration.ofSeconds(Durations.wholeSeconds(duration), Durations.nanosComponent(duration));
        Instant result = instant.plus(javaDuration);
        Objects.requireNonNull(result);
        return result;
    }

    /**
     * Stores the owner as a view tag under a fixed resource id; code that looks the owner up must
     * read the tag under that same id.
     */
    public static void setViewTreeLifecycleOwner(View view, LifecycleOwner lifecycleOwner) {
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
    }

    /**
     * Same tag mechanism as the lifecycle owner, under its own resource id.
     */
    public static void setViewTreeViewModelStoreOwner(View view, ViewModelStoreOwner viewModelStoreOwner) {
        view.setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner);
    }

    /**
     * Same tag mechanism as the lifecycle owner, under its own resource id.
     */
    public static final void setViewTreeSavedStateRegistryOwner(View view, SavedStateRegistryOwner savedStateRegistryOwner) {
        view.setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner);
    }

    /**
     * The view must already have layout params. They are changed in place and set back, because
     * setLayoutParams is what makes the view request a new layout.
     */
    public static final void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Same mapping as the allowed-operations part of toEndBookingInfo, for the other query's
     * types. Here the argument itself must be non-null, and so must its time discount.
     */
    public static final AllowedOperations toAllowedOperations(BookingAllowedOperationsQuery.AllowedOperations allowedOperations) {
        boolean cancel = allowedOperations.getCancel();
        BookingAllowedOperationsQuery.CancelFee cancelFee = allowedOperations.getCancelFee();
        boolean freeCancel = cancelFee == null || cancelFee.getAmount() == 0;
        BookingAllowedOperationsQuery.CancelFee amountFee = allowedOperations.getCancelFee();
        int amount = amountFee != null ? amountFee.getAmount() : 0;
        BookingAllowedOperationsQuery.CancelFee textFee = allowedOperations.getCancelFee();
        CancelFee fee = new CancelFee(amount, textFee != null ? textFee.getText() : null);
        Long cancelFreeUntil = (Long) allowedOperations.getCancelFreeUntil();
        boolean end = allowedOperations.getEnd();
        int seconds = allowedOperations.getTimeDiscount().getSeconds();
        String text = allowedOperations.getTimeDiscount().getText();
        return new AllowedOperations(cancel, freeCancel, fee, cancelFreeUntil, end, new TimeDiscount(seconds, text));
    }

    /**
     * Shares toBooking's second-to-millisecond conversion and car lookup, but passes no own-risk
     * or status value, so both reach Booking as null.
     */
    public static final Booking toPastBooking(PastBookingDTO pastBookingDTO, Map carImagesByCarTypeId, List favoriteCarIds) {
        return new Booking(pastBookingDTO.getId(), pastBookingDTO.getCardNumber(), TimeUnit.SECONDS.toMillis(pastBookingDTO.getBookingStartTime()), TimeUnit.SECONDS.toMillis(pastBookingDTO.getBookingEndTime()), (Car) q_2.X(CarMappersKt.toCars(pastBookingDTO.getCity(), carImagesByCarTypeId, favoriteCarIds)), pastBookingDTO.getNote(), null, null, 448);
    }

    /**
     * Creates an instance on the first call and returns that same object afterward; it is a
     * different object from SHARED.
     */
    public static AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /**
     * Uses only the first car price class with id 1, and looks each price up by the first item
     * with an exact functional key. If the class, item list, item or value is missing, hourly and
     * per-km prices fall back to 0.0, the day, two-day and week prices to null, and the conclusion
     * to an empty string.
     */
    public static final SubscriptionPrices toSubscriptionPrices(SubscriptionPricesDTO subscriptionPricesDTO) {
        Iterator<SubscriptionPricesDTO.CarPriceClass> classIterator = subscriptionPricesDTO.getCarPriceClasses().iterator();
        SubscriptionPricesDTO.CarPriceClass carPriceClass = null;
        while (classIterator.hasNext()) {
            SubscriptionPricesDTO.CarPriceClass candidate = classIterator.next();
            if (candidate.getCarPriceClassId() == 1) {
                carPriceClass = candidate;
                break;
            }
        }
        String subscriptionTypeId = subscriptionPricesDTO.getSubscriptionTypeId();

        // A null item price keeps 0.0 here, while the per-day, two-day and week prices below pass
        // a null price through.
        double perHourPrice = 0.0d;
        if (carPriceClass != null) {
            Iterable priceItems = carPriceClass.getPriceItems();
            if (priceItems != null) {
                SubscriptionPricesDTO.CarPriceClass.PriceItem priceItem = null;
                for (Object item : priceItems) {
                    if (Objects.equals(((SubscriptionPricesDTO.CarPriceClass.PriceItem) item).getFunctionalKey(), "PerHourExclKm")) {
                        priceItem = (SubscriptionPricesDTO.CarPriceClass.PriceItem) item;
                        break;
                    }
                }
                if (priceItem != null) {
                    Double itemPrice = priceItem.getItemPrice();
                    if (itemPrice != null) {
                        perHourPrice = itemPrice.doubleValue();
                    }
                }
            }
        }

        double perKmPrice = 0.0d;
        if (carPriceClass != null) {
            Iterable priceItems = carPriceClass.getPriceItems();
            if (priceItems != null) {
                SubscriptionPricesDTO.CarPriceClass.PriceItem priceItem = null;
                for (Object item : priceItems) {
                    if (Objects.equals(((SubscriptionPricesDTO.CarPriceClass.PriceItem) item).getFunctionalKey(), "PerKmWithGas")) {
                        priceItem = (SubscriptionPricesDTO.CarPriceClass.PriceItem) item;
                        break;
                    }
                }
                if (priceItem != null) {
                    Double itemPrice = priceItem.getItemPrice();
                    if (itemPrice != null) {
                        perKmPrice = itemPrice.doubleValue();
                    }
                }
            }
        }

        Double perDayPrice = null;
        if (carPriceClass != null) {
            Iterable priceItems = carPriceClass.getPriceItems();
            if (priceItems != null) {
                SubscriptionPricesDTO.CarPriceClass.PriceItem priceItem = null;
                for (Object item : priceItems) {
                    if (Objects.equals(((SubscriptionPricesDTO.CarPriceClass.PriceItem) item).getFunctionalKey(), "PerDay")) {
                        priceItem = (SubscriptionPricesDTO.CarPriceClass.PriceItem) item;
                        break;
                    }
                }
                if (priceItem != null) {
                    perDayPrice = priceItem.getItemPrice();
                }
            }
        }

        Double twoDaysPrice = null;
        if (carPriceClass != null) {
            Iterable priceItems = carPriceClass.getPriceItems();
            if (priceItems != null) {
                SubscriptionPricesDTO.CarPriceClass.PriceItem priceItem = null;
                for (Object item : priceItems) {
                    if (Objects.equals(((SubscriptionPricesDTO.CarPriceClass.PriceItem) item).getFunctionalKey(), "Two days")) {
                        priceItem = (SubscriptionPricesDTO.CarPriceClass.PriceItem) item;
                        break;
                    }
                }
                if (priceItem != null) {
                    twoDaysPrice = priceItem.getItemPrice();
                }
            }
        }

        Double weekPrice = null;
        if (carPriceClass != null) {
            Iterable priceItems = carPriceClass.getPriceItems();
            if (priceItems != null) {
                SubscriptionPricesDTO.CarPriceClass.PriceItem priceItem = null;
                for (Object item : priceItems) {
                    if (Objects.equals(((SubscriptionPricesDTO.CarPriceClass.PriceItem) item).getFunctionalKey(), "Week")) {
                        priceItem = (SubscriptionPricesDTO.CarPriceClass.PriceItem) item;
                        break;
                    }
                }
                if (priceItem != null) {
                    weekPrice = priceItem.getItemPrice();
                }
            }
        }

        // The conclusion comes from the item's text value, not its price.
        String conclusion = "";
        if (carPriceClass != null) {
            Iterable priceItems = carPriceClass.getPriceItems();
            if (priceItems != null) {
                SubscriptionPricesDTO.CarPriceClass.PriceItem priceItem = null;
                for (Object item : priceItems) {
                    if (Objects.equals(((SubscriptionPricesDTO.CarPriceClass.PriceItem) item).getFunctionalKey(), "Conclusion")) {
                        priceItem = (SubscriptionPricesDTO.CarPriceClass.PriceItem) item;
                        break;
                    }
                }
                if (priceItem != null) {
                    String itemValue = priceItem.getItemValue();
                    if (itemValue != null) {
                        conclusion = itemValue;
                    }
                }
            }
        }
        return new SubscriptionPrices(subscriptionTypeId, perHourPrice, perKmPrice, perDayPrice, twoDaysPrice, weekPrice, conclusion);
    }

    /**
     * Start and end dates are optional and read as local date-times in the CET zone. The first
     * possible end and change dates are required and read as UTC, so the same text gives instants
     * an hour or two apart depending on its field. Each text must be ISO local date-time such as
     * "yyyy-MM-ddTHH:mm:ss", or parsing throws DateTimeParseException.
     */
    public static final Subscription toSubscription(SubscriptionAndTypeDTO subscriptionAndTypeDTO) {
        String subscriptionId = subscriptionAndTypeDTO.getSubscription().getSubscriptionId();
        int customerId = subscriptionAndTypeDTO.getSubscription().getCustomerId();
        boolean emptyCardSlotAvailable = subscriptionAndTypeDTO.getSubscription().getEmptyCardSlotAvailable();
        String startDate = subscriptionAndTypeDTO.getSubscription().getStartDate();
        Instant endInstant = null;
        Instant startInstant = null;
        if (startDate != null) {
            ChronoZonedDateTime startTime = parseLocalDateTime(startDate).atZone(ZoneId.of("CET"));
            startInstant = startTime != null ? startTime.toInstant() : null;
        }
        String endDate = subscriptionAndTypeDTO.getSubscription().getEndDate();
        if (endDate != null) {
            ChronoZonedDateTime endTime = parseLocalDateTime(endDate).atZone(ZoneId.of("CET"));
            endInstant = endTime != null ? endTime.toInstant() : null;
        }
        SubscriptionType subscriptionType = toSubscriptionType(subscriptionAndTypeDTO.getSubscriptionType());
        // No null check here: a missing first possible date makes LocalDateTime.parse throw.
        Instant firstPossibleEnd = parseLocalDateTime(subscriptionAndTypeDTO.getSubscription().getFirstPossibleEndDate()).atZone(ZoneId.of("UTC")).toInstant();
        Instant firstPossibleChange = parseLocalDateTime(subscriptionAndTypeDTO.getSubscription().getFirstPossibleChangeDate()).atZone(ZoneId.of("UTC")).toInstant();
        return new Subscription(subscriptionId, customerId, emptyCardSlotAvailable, startInstant, endInstant, firstPossibleEnd, firstPossibleChange, subscriptionType);
    }

    /**
     * Adds each view in list order with the same width and height; a view that already has a
     * parent makes addView throw.
     */
    public static final void addViews(ViewGroup viewGroup, List<? extends View> views, int width, int height) {
        for (View view : views) {
            viewGroup.addView(view, width, height);
        }
    }

    /**
     * A field-for-field copy with no conversions.
     */
    public static final SubscriptionType toSubscriptionType(SubscriptionTypeDTO subscriptionTypeDTO) {
        return new SubscriptionType(subscriptionTypeDTO.getSubscriptionTypeId(), subscriptionTypeDTO.getName(), subscriptionTypeDTO.getMonthlyFee(), subscriptionTypeDTO.getMaximumNumberOfDrivers(), subscriptionTypeDTO.getDisplayName(), subscriptionTypeDTO.getFixedOperator());
    }

    /**
     * Maps a caught failure to an app network exception, or returns null for anything
     * unrecognised, so callers must handle null. Codes 408, 429, 401 and 403 are tested before the
     * general 4xx range. So 404 becomes UnknownClientException, 503 becomes
     * UnknownServerException, and 302 becomes UnknownHttpException. An HTTP 408 and a socket
     * timeout map to the same TimeoutException.
     */
    public static final NetworkException toNetworkException(Exception exception) {
        NetworkException networkException;
        if (exception instanceof HttpException) {
            int code = ((HttpException) exception).code();
            if (code == 408) {
                networkException = new NetworkException.TimeoutException();
            } else if (code == 429) {
                networkException = new NetworkException.TooManyRequestsException();
            } else if (code == 401) {
                networkException = new NetworkException.NotAuthenticatedException();
            } else if (code == 403) {
                networkException = new NetworkException.NotAuthorizedToAccessResourceException();
            } else if (400 <= code && 500 > code) {
                networkException = new NetworkException.UnknownClientException();
            } else if (500 <= code && 600 > code) {
                networkException = new NetworkException.UnknownServerException();
            } else {
                networkException = new NetworkException.UnknownHttpException();
            }
        } else if (exception instanceof ConnectException) {
            networkException = new NetworkException.NotConnectedToInternetException();
        } else if (exception instanceof SocketTimeoutException) {
            networkException = new NetworkException.TimeoutException();
        } else {
            networkException = null;
        }
        return networkException;
    }

    /**
     * Each period's start and end are epoch seconds turned into an Interval, and Interval.of
     * rejects an end before its start with an exception. The list is presized to the input size.
     */
    public static final CarAvailabilityEntity toUnavailablePeriods(List<CarUnavailablePeriodDTO> list) {
        ArrayList<Interval> intervals = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (CarUnavailablePeriodDTO period : list) {
            intervals.add(Interval.of(Instant.ofEpochSecond(period.getStart()), Instant.ofEpochSecond(period.getEnd())));
        }
        return new CarAvailabilityEntity(intervals);
    }

    /**
     * Uses the device's default zone at call time, so the result follows the user's current time
     * zone setting.
     */
    public static final ZonedDateTime toZonedDateTime(Instant instant) {
        ZonedDateTime atZone = instant.atZone(ZoneId.systemDefault());
        Objects.requireNonNull(atZone);
        return atZone;
    }

    /**
     * Parses ISO local date-time text with no zone or offset; malformed text throws
     * DateTimeParseException.
     */
    public static final LocalDateTime parseLocalDateTime(String text) {
        LocalDateTime parsed = LocalDateTime.parse(text);
        Objects.requireNonNull(parsed);
        return parsed;
    }

    /**
     * Rebuilds the app's long duration from the seconds-plus-nanos split of java.time: 1.5 s gives
     * seconds 1 and nano 500,000,000, which add back to 1.5 s. Because getNano is never negative,
     * the sum also holds for an end before the start, such as -2 s plus 0.5 s for -1.5 s.
     */
    public static final long durationBetween(Temporal startInclusive, Temporal endExclusive) {
        Durations.Companion companion = Durations.Companion;
        Duration between = Duration.between(startInclusive, endExclusive);
        return Durations.plus(ModelMapper.toLongDuration(between.getSeconds(), DurationUnit.SECONDS), ModelMapper.toDuration(between.getNano(), DurationUnit.NANOSECONDS));
    }

    /**
     * Returns the first entry whose type equals the given text exactly, or null when the turnover
     * list is absent or nothing matches.
     */
    public static final TripCostEstimateDTO.PriceComponent findPriceComponent(TripCostEstimateDTO tripCostEstimateDTO, String type) {
        Object found;
        Iterable turnoverPerType = tripCostEstimateDTO.getTurnoverPerType();
        if (turnoverPerType != null) {
            Iterator iterator = turnoverPerType.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
                if (Objects.equals(((TripCostEstimateDTO.PriceComponent) found).getType(), type)) {
                    break;
                }
            }
            return (TripCostEstimateDTO.PriceComponent) found;
        }
        return null;
    }

    static {
        KSerializer[] serializers = new KSerializer[0];
        EMPTY_SERIALIZERS = serializers;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message becomes text through String.valueOf, so a null message gives "null".
     */
    public static void checkArgumentWithMessage(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * The message is formatted with String.format only when the check fails, so it follows
     * java.util.Formatter rules rather than lenientFormat's "%s"-only substitution.
     */
    public static void checkArgumentFormat(boolean expression, String format, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    /**
     * Reads elements as unsigned: a byte of -1 returns 255, and a short of -1 returns 65,535
     * through the char cast. Any array that is neither byte[] nor short[] is cast to int[], so
     * other types throw ClassCastException.
     */
    public static int getArrayElement(Object array, int index) {
        if (array instanceof byte[]) {
            return ((byte[]) array)[index] & 0xff;
        }
        if (array instanceof short[]) {
            return (char) ((short[]) array)[index];
        }
        return ((int[]) array)[index];
    }

    /**
     * Behaves the same as checkArgument.
     */
    public static void requireArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Behaves the same as checkArgumentWithMessage.
     */
    public static void requireArgumentWithMessage(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Narrows the value by cast, keeping its low 8 or 16 bits: writing 300 into a byte[] stores
     * 44, which getArrayElement then returns. Only values within the array's unsigned range read
     * back unchanged.
     */
    public static void setArrayElement(Object array, int index, int value) {
        if (array instanceof byte[]) {
            ((byte[]) array)[index] = (byte) value;
        } else if (array instanceof short[]) {
            ((short[]) array)[index] = (short) value;
        } else {
            ((int[]) array)[index] = value;
        }
    }

    /**
     * Zero passes, and the value is returned so the check can be used inline.
     */
    public static int checkNonNegative(int value) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException();
    }

    public static int checkNonNegativeWithName(int value, String message) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException(message);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty; whitespace-only text passes.
     */
    public static String requireNonEmpty(String text) {
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        throw new IllegalArgumentException("Given String is empty or null");
    }

    public static String requireNonEmptyWithMessage(String text, Object message) {
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        throw new IllegalArgumentException(String.valueOf(message));
    }

    /**
     * Returns the reference unchanged; the message becomes text through String.valueOf only on
     * failure.
     */
    public static Object checkNotNullWithMessage(Object reference, Object message) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(message));
    }

    /**
     * Throws NullPointerException with the fixed message "null reference".
     */
    public static Object requireNonNull(Object reference) {
        Objects.requireNonNull(reference, "null reference");
        return reference;
    }

    /**
     * Same behaviour as checkNotNullWithMessage.
     */
    public static Object ensureNotNull(Object reference, Object message) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(message));
    }

    /**
     * The message becomes text through String.valueOf, so a null message gives "null".
     */
    public static void checkStateWithMessage(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * The message string is used as given, with no conversion.
     */
    public static void checkStateWithText(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    // The Kotlin null checks that the com.cyrelio views call on this class; they are those of
    // app.util5.AppUtils.

    public static void checkParameterIsNotNull(Object value, String paramName) {
        app.util5.AppUtils.checkParameterIsNotNull(value, paramName);
    }

    public static void requireNotNullWithSuffix(Object value, String expression) {
        app.util5.AppUtils.requireNotNullWithSuffix(value, expression);
    }
}
