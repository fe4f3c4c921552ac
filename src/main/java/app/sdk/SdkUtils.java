/*
 * Collects static helpers and a few interface methods. The helpers keep request counters on
 * AtomicLong that saturate at Long.MAX_VALUE, group card numbers, and store map state in a nested
 * "map_state" bundle (written by putMapStateParcelable, read by getMapStateParcelable, copied by
 * copyMapOptions). Others pick a last location from history or a track snapshot, send Unity
 * messages through reflection, and build Kotlin-style ranges, coerced values and sets. The
 * coroutine failure helpers work as a set: createFailure builds the wrapper that throwOnFailure
 * rethrows, mapFailure turns hm.l_2 states into that wrapper, and wrapResult goes the other way.
 * unityPlayerClass is the only field written here.
 */
package app.sdk;

import a6.z8_2;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

import g5.n_2;

import geo.GeoMath;

import gl.e2_2;
import gl.i1_2;

import hm.k0_2;
import hm.m_2;

import io.card.payment.CardType;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import m6.t1_2;
import m6.u1_2;

import model.GeoPoint;
import model.LocationRecord;
import model.RecordType;

import app.sdk.k_2;

import s8.u_2;

import tracking.LocationHistory;
import tracking.TrackPoint;
import tracking.TrackSnapshot;

import util.Flags;

/**
 * The overriding methods a(), e() and c() serve the implemented interfaces, and everything else is
 * static and needs no instance.
 */
public class SdkUtils implements z2.b_2, n_2, t1_2 {

    public static SdkUtils cachedInstance;
    public static final SdkUtils INSTANCE = new SdkUtils();
    // Styleable attributes of the crop image view
    public static final int[] CROP_IMAGE_VIEW_ATTRS = {com.lanviren.taxi.driver.vdleurope.R.attr.cropAspectRatioX,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropAspectRatioY,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropAutoZoomEnabled,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropBackgroundColor,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropBorderCornerColor,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropBorderCornerLength,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropBorderCornerOffset,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropBorderCornerThickness,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropBorderLineColor,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropBorderLineThickness,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropFixAspectRatio,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropFlipHorizontally,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropFlipVertically,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropGuidelines,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropGuidelinesColor,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropGuidelinesThickness,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropInitialCropWindowPaddingRatio,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropMaxCropResultHeightPX,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropMaxCropResultWidthPX,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropMaxZoom,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropMinCropResultHeightPX,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropMinCropResultWidthPX,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropMinCropWindowHeight,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropMinCropWindowWidth,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropMultiTouchEnabled,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropSaveBitmapToInstanceState,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropScaleType,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropShape,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropShowCropOverlay,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropShowProgressBar,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropSnapRadius,
            com.lanviren.taxi.driver.vdleurope.R.attr.cropTouchRadius};

    @Override
    public Object a() {
        u1_2 flag = m6.v1_2.b;
        // Follows the same chain as IntegrityChecker.a() but ends in a() instead of x().
        return z8_2.q.a().a();
    }

    @Override
    public n2.v_2 e(n2.v_2 resource, k2.h_2 options) {
        // Works on a read-only view of the buffer reached through the resource's y2.c_2 value, so
        // the source buffer's position and limit are left alone.
        ByteBuffer asReadOnlyBuffer = ((y2.c_2) resource.get()).p.a.a.a().asReadOnlyBuffer();
        AtomicReference atomicReference = h3.a_2.a;
        h3.a_2.b_2 arrayView = (asReadOnlyBuffer.isReadOnly() || !asReadOnlyBuffer.hasArray()) ? null : new h3.a_2.b_2(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit());
        byte[] bytes;
        if (arrayView != null && arrayView.a == 0 && arrayView.b == arrayView.c.length) {
            bytes = asReadOnlyBuffer.array();
        } else {
            // The whole backing array can't be used, so copy the buffer's content
            ByteBuffer copySource = asReadOnlyBuffer.asReadOnlyBuffer();
            bytes = new byte[copySource.limit()];
            ((Buffer) copySource).position(0);
            copySource.get(bytes);
        }
        // The new resource holds only the bytes, and options are never consulted.
        return new v2.b_2(bytes);
    }

    /**
     * The cast to the type parameter T lets a checked Throwable escape without a throws clause at
     * the call site. The declared RuntimeException is never returned; it only lets callers write
     * throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Only length is used: it goes to path.e with 0 as the second argument, and offset and
     * fraction are ignored.
     */
    public void scrollTo(float length, float offset, float fraction, k_2 path) {
        path.e(length, 0.0f);
    }

    @Override
    public Exception c(Status status) {
        // Converts a failed Status into the matching ApiException through the Play services
        // helper.
        return ApiExceptionUtil.fromStatus(status);
    }

    /**
     * Builds e2_2 while its static t is still null and u_2 with argument 22 otherwise; each call
     * returns a new object.
     */
    public static i1_2 createDefaultInstance() {
        if (e2_2.t == null) {
            return new e2_2();
        }
        return new u_2(22, (DefaultConstructorMarker) null);
    }

    /**
     * Lowers the outstanding count by produced and returns the new value. Long.MAX_VALUE counts as
     * unbounded and is left as it is. A result below zero is reported to RxJavaPlugins.onError and
     * clamped: with 5 requested and 7 produced, the error names -2 and the counter becomes 0.
     */
    public static long subtractRequested(AtomicLong atomicLong, long produced) {
        long current;
        long updated;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            updated = current - produced;
            if (updated < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + updated));
                updated = 0;
            }
        } while (!atomicLong.compareAndSet(current, updated));
        return updated;
    }

    /**
     * When correctNumber is set, the number first goes through s3.i_2.w. The expected length comes
     * from cardType, or is detected from the digits when cardType is null. Only exact lengths of
     * 15 or 16 are grouped, and any other case returns the original number rather than the
     * corrected digits.
     */
    public static String formatCardNumber(String number, boolean correctNumber, CardType cardType) {
        String digits = number;
        int len;
        if (correctNumber) {
            digits = s3.i_2.w(number);
        }

        if (cardType == null) {
            len = CardType.fromCardNumber(digits).numberLength();
        } else {
            len = cardType.numberLength();
        }

        StringBuilder formattedNumber = new StringBuilder();
        // A length mismatch, for example 14 digits for a 16-digit type, skips grouping entirely.
        if (digits.length() == len) {
            int i;
            switch (len) {
                case 15:
                    for (i = 0; i < 15; i++) {
                        // Gives groups of 4, 6 and 5: "378282246310005" becomes "3782 822463
                        // 10005".
                        if (i == 4 || i == 10) {
                            formattedNumber.append(' ');
                        }
                        formattedNumber.append(digits.charAt(i));
                    }
                    return formattedNumber.toString();

                case 16:
                    for (i = 0; i < 16; i++) {
                        // Gives four groups of 4: "4111111111111111" becomes "4111 1111 1111
                        // 1111".
                        if (i != 0 && i % 4 == 0) {
                            formattedNumber.append(' ');
                        }
                        formattedNumber.append(digits.charAt(i));
                    }
                    return formattedNumber.toString();
            }
        }
        return number;
    }

    /**
     * Stores the parcelable in a nested bundle under "map_state", creating that bundle if it is
     * missing and putting it back, so other keys already in it are kept. Both bundles get this
     * class's loader so the Parcelable classes can be read back.
     */
    public static void putMapStateParcelable(Bundle bundle, String key, Parcelable parcelable) {
        ClassLoader classLoader = SdkUtils.class.getClassLoader();
        Objects.requireNonNull(classLoader, "null reference");
        bundle.setClassLoader(classLoader);
        Bundle mapState = bundle.getBundle("map_state");
        if (mapState == null) {
            mapState = new Bundle();
        }
        mapState.setClassLoader(classLoader);
        mapState.putParcelable(key, parcelable);
        bundle.putBundle("map_state", mapState);
    }

    /**
     * Adds amount with a compare-and-set loop, saturating through saturatedAdd, and a counter
     * already at Long.MAX_VALUE stays there. It returns the value before the addition, unlike
     * subtractRequested: with 3 stored and 4 added, it stores 7 and returns 3.
     */
    public static long addCapped(AtomicLong atomicLong, long amount) {
        long current;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(current, saturatedAdd(current, amount)));
        return current;
    }

    /**
     * Any negative sum is taken as overflow: Long.MAX_VALUE - 5 plus 10 wraps negative and gives
     * Long.MAX_VALUE. A negative sum caused by a negative argument is also mapped to
     * Long.MAX_VALUE.
     */
    public static long saturatedAdd(long first, long second) {
        long sum = first + second;
        return sum < 0L ? Long.MAX_VALUE : sum;
    }

    /**
     * Returns null when there is no "map_state" bundle, and otherwise the nested value for key,
     * which is null if that key is absent.
     */
    public static Parcelable getMapStateParcelable(Bundle bundle, String key) {
        ClassLoader classLoader = SdkUtils.class.getClassLoader();
        Objects.requireNonNull(classLoader, "null reference");
        bundle.setClassLoader(classLoader);
        Bundle mapState = bundle.getBundle("map_state");
        if (mapState == null) {
            return null;
        }
        mapState.setClassLoader(classLoader);
        return mapState.getParcelable(key);
    }

    /**
     * Chooses between the last history record and a point from the snapshot. The snapshot point is
     * used when it has location data and either there is no last record with location data, or
     * both positions exist and are more than 100 apart by GeoMath.distance. In every other case
     * the history record, possibly null, is returned.
     */
    public static LocationRecord chooseLastLocation(LocationHistory history, TrackSnapshot snapshot) {
        TrackPoint candidate;
        LocationRecord lastRecord;

        // A history with one entry or none gives no record, so a lone entry is never used.
        if (history == null || history.count() <= 1) {
            lastRecord = null;
        } else {
            lastRecord = history.get(history.count() - 1);
        }

        // First point without the flag that follows a flagged point
        TrackPoint found = null;
        // For example, flags [false, true, true, false] give the point at index 3. If the flagged
        // run reaches the end of the list, the outer loop sees i >= size and stops with nothing
        // found.
        if (snapshot != null) {
            ArrayList list = snapshot.points;
            if (list != null) {
                int size = list.size();
                int i = 0;
                search:
                while (true) {
                    if (i >= size) {
                        break;
                    }
                    if (Flags.isSet(((TrackPoint) list.get(i)).flag)) {
                        while (true) {
                            i++;
                            if (i < size) {
                                candidate = (TrackPoint) list.get(i);
                                if (!Flags.isSet(candidate.flag)) {
                                    found = candidate;
                                    break search;
                                }
                            } else {
                                break;
                            }
                        }
                    } else {
                        i++;
                    }
                }
            }
        }

        if (found == null || found.locationData == null) {
            return lastRecord;
        }

        if (lastRecord != null && lastRecord.locationData != null) {
            GeoPoint position = found.position;
            if (position == null) {
                return lastRecord;
            }
            GeoPoint lastPosition = lastRecord.position;
            // A distance of 100 or less, or a NaN distance, keeps the history record, because the
            // test is only true when the distance is above 100.
            if (lastPosition == null || !(GeoMath.distance(lastPosition, position) > 100.0f)) {
                return lastRecord;
            }
        }

        // A new record is built instead of editing the history's own record, so the history entry
        // is not changed. Its position may be null when no usable last record existed.
        lastRecord = new LocationRecord(RecordType.LOCATION);
        lastRecord.locationData = found.locationData;
        lastRecord.position = found.position;

        return lastRecord;
    }

    /**
     * Copies three map-state parcelables and two plain entries. Entries missing from the source
     * are left as they are in the target rather than cleared, and a null bundle on either side
     * makes this do nothing. Each parcelable goes through get and put, so other "map_state"
     * entries in the target survive.
     */
    public static void copyMapOptions(Bundle source, Bundle target) {
        if (source != null && target != null) {
            Parcelable mapOptions = getMapStateParcelable(source, "MapOptions");
            if (mapOptions != null) {
                putMapStateParcelable(target, "MapOptions", mapOptions);
            }
            Parcelable panoramaOptions = getMapStateParcelable(source, "StreetViewPanoramaOptions");
            if (panoramaOptions != null) {
                putMapStateParcelable(target, "StreetViewPanoramaOptions", panoramaOptions);
            }

            Parcelable camera = getMapStateParcelable(source, "camera");
            if (camera != null) {
                putMapStateParcelable(target, "camera", camera);
            }

            if (source.containsKey("position")) {
                target.putString("position", source.getString("position"));
            }

            // The flag is copied only when the key exists, so a missing key never becomes an
            // explicit false.
            if (source.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                target.putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", source.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false));
            }
        }
    }

    /**
     * Filled on the first successful lookup so later sends skip Class.forName. It stays null while
     * the class can't be found, so each send tries again.
     */
    public static Class unityPlayerClass;

    /**
     * Invokes UnitySendMessage(String, String, String) through reflection, passing the Class
     * object as receiver and always naming "UnityFacebookSDKPlugin" as the target. Any exception,
     * including a missing class, is logged under the tag "r7.e" and not rethrown.
     */
    public static final void sendUnityMessage(String methodName, String parameter) {
        try {
            if (unityPlayerClass == null) {
                unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            }

            Class unityPlayerClassLocal = unityPlayerClass;
            if (unityPlayerClassLocal == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unityPlayer");
                throw null;
            }

            // Find the method
            Method method = unityPlayerClassLocal.getMethod(
                    "UnitySendMessage",
                    String.class,
                    String.class,
                    String.class
            );

            Class unityPlayerClassLocal2 = unityPlayerClass;
            if (unityPlayerClassLocal2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unityPlayer");
                throw null;
            }

            method.invoke(unityPlayerClassLocal2, "UnityFacebookSDKPlugin", methodName, parameter);

        } catch (Exception e) {
            Log.e("r7.e", "Failed to send message to Unity", e);
        }
    }

    public static final hm.j_2 createEmptyJob() {
        return new k0_2(null);
    }

    /**
     * Shifts 1 past the highest set bit of value - 1. For 5: 4 has 29 leading zeros, and 1 << 3
     * gives 8. An exact power such as 8 stays 8, and 1 gives 1. For 0, value - 1 is -1 with no
     * leading zeros, and 1 << 32 wraps to 1. For 2^30 + 1, the result is 1 << 31, which is
     * Integer.MIN_VALUE.
     */
    public static int nextPowerOfTwo(int value) {
        return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
    }

    /**
     * Returns an immutable one-element set, which setOf uses for the single-element case.
     */
    public static final Set secondaryConstructor(Object element) {
        Set set = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(set, "singleton(element)");
        return set;
    }

    /**
     * The identity hash ignores any hashCode override, and safeToString appends it after '@'.
     */
    public static final String identityHashHex(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    public static final IntRange rangeUntil(int start, int end) {
        // Here end - 1 would wrap to Integer.MAX_VALUE, so IntRange.EMPTY is returned instead. Otherwise
        // end is exclusive: (0, 3) gives 0 to 2.
        if (end <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(start, end - 1);
    }

    /**
     * When minimum is above maximum, this always throws. Equal bounds return that bound: (7, 3, 3)
     * gives 3. A NaN value passes both comparisons and comes back as NaN.
     */
    public static final float coerceInFloat(float value, float minimum, float maximum) {
        if (minimum <= maximum) {
            if (value < minimum) {
                return minimum;
            }
            if (value > maximum) {
                return maximum;
            }
            return value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + '.');
    }

    /**
     * The empty-range check comes first, so (5, 9, 2) throws even though no clamping is attempted.
     */
    public static final int coerceInInt(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    /**
     * Casts block to ul.a_2 and calls its i with completion. receiver is never used, and a block
     * of any other type throws ClassCastException.
     */
    public static final sl.d_2 createCoroutineUnintercepted(Function2 block, Object receiver, sl.d_2 completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return ((ul.a_2) block).i(completion);
    }

    /**
     * Wraps the exception in ql.f_2.a_2, the shape that throwOnFailure checks for and whose field
     * p it rethrows.
     */
    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new ql.f_2.a_2(exception);
    }

    public static final String getSimpleClassName(Object object) {
        return object.getClass().getSimpleName();
    }

    /**
     * The stored throwable goes out through rethrowUnchecked, so a checked exception leaves
     * unwrapped. Any value that isn't the failure wrapper returns normally.
     */
    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof ql.f_2.a_2) {
                throw ((ql.f_2.a_2) result).p;
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * An hm.l_2 state becomes a failure wrapper holding its field a, and any other state passes
     * through as it is.
     */
    public static final Object mapFailure(Object state) {
        if (state instanceof hm.l_2) {
            return createFailure(((hm.l_2) state).a);
        }
        return state;
    }

    /**
     * A jm.d_2 continuation uses its own toString. Other continuations get their toString plus '@'
     * plus the hex identity hash. If that toString throws, the error is caught through
     * createFailure; when ql.f_2.a then gives non-null, the class name is used instead, as in
     * "Foo@1b6d3586".
     */
    public static final String safeToString(sl.d_2 continuation) {
        Object result;
        if (continuation instanceof jm.d_2) {
            return continuation.toString();
        }
        try {
            result = continuation + "@" + identityHashHex(continuation);
        } catch (Throwable error) {
            result = createFailure(error);
        }
        if (ql.f_2.a(result) != null) {
            result = continuation.getClass().getName() + '@' + identityHashHex(continuation);
        }
        return (String) result;
    }

    /**
     * When ql.f_2.a gives null, value passes through, paired with onCancellation in an m_2 if one
     * is given. Otherwise the non-null throwable is wrapped in hm.l_2, which mapFailure later
     * turns back into a failure wrapper.
     */
    public static final Object wrapResult(Object value, Function1 onCancellation) {
        Object result;
        Throwable error = ql.f_2.a(value);
        if (error == null) {
            result = value;
            if (onCancellation != null) {
                result = new m_2(value, onCancellation);
            }
        } else {
            result = new hm.l_2(error);
        }
        return result;
    }

    /**
     * Only VirtualMachineError, ThreadDeath and LinkageError are rethrown. Any other throwable,
     * and null, return normally so the caller can handle them.
     */
    public static void rethrowFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw ((VirtualMachineError) error);
        } else if (error instanceof ThreadDeath) {
            throw ((ThreadDeath) error);
        } else if (error instanceof LinkageError) {
            throw ((LinkageError) error);
        }
    }

    /**
     * MapsKt.mapCapacity presizes the set so all elements fit without a rehash; duplicates
     * collapse and order is not kept.
     */
    public static final HashSet hashSetOf(Object... elements) {
        HashSet hashSet = new HashSet<>(MapsKt.mapCapacity(elements.length));
        ArraysKt.toCollection(elements, hashSet);
        return hashSet;
    }

    public static final Set setOf(Object... elements) {
        int length = elements.length;
        // No elements give emptySet(), and one element gives an immutable singleton. More elements
        // give a LinkedHashSet, which keeps insertion order and drops duplicates.
        if (length > 0) {
            if (length != 1) {
                Set set = new LinkedHashSet<>(MapsKt.mapCapacity(length));
                ArraysKt.toCollection(elements, set);
                return set;
            }
            return SdkUtils.secondaryConstructor(elements[0]);
        }
        return SetsKt.emptySet();
    }

    /**
     * For a ul.c_2, the result is cached in its field r. The first call looks up
     * context.get(sl.e.a_2.p) and, when that is non-null, uses its s(impl). It falls back to impl
     * itself when either step gives null, then stores the choice. Later calls return r directly,
     * and any other continuation comes back unchanged.
     */
    public static final sl.d_2 intercepted(sl.d_2 continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ul.c_2 impl = continuation instanceof ul.c_2 ? (ul.c_2) continuation : null;
        if (impl != null) {
            continuation = impl.r;
            if (continuation == null) {
                sl.f_2 context = impl.q;
                Intrinsics.checkNotNull(context);
                int n = sl.e.n;
                sl.e interceptor = context.get(sl.e.a_2.p);
                if (interceptor == null || (continuation = interceptor.s(impl)) == null) {
                    continuation = impl;
                }
                impl.r = continuation;
            }
        }
        return continuation;
    }
}
