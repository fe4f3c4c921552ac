/*
 * Collects static helpers for resolving signed colour indexes to theme colours and for looking up
 * classes and methods by reflection and invoking them. Each reflection helper returns null at once
 * when c4.a_2.b(ReflectionHelper.class) is true, hands any unexpected Throwable to c4.a_2.a and
 * returns null instead of throwing. It also holds attribute id arrays and name tables, and
 * implements t1_2 and m_2 through a() and accept.
 */
package reflection;

import a6.z8_2;

import android.content.Context;

import com.lanviren.taxi.driver.vdleurope.R;

import g5.m_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import m6.t1_2;
import m6.u1_2;
import m6.v1_2;

import theme.ThemeColors;

import y5.j0_2;
import y5.o;

public final class ReflectionHelper
    implements
    t1_2,
    m_2 {
    public static final int[] sliderAttrs = {R.attr.sl_cornerRadius, R.attr.sl_dx, R.attr.sl_dy, R.attr.sl_shadowColor, R.attr.sl_shadowRadius};
    public static final int[] maxWidthAttrs = {R.attr.maxWidth};
    public static final ReflectionHelper instance = new ReflectionHelper();

    /**
     * Maps 1..5 to positive shades, -5..-1 to negative shades at the matching positive position,
     * and 6 and -6 to the extremes; e.g. -3 reads negative shade 3. Any other index, 0 included,
     * throws.
     */
    public static final int resolveColor(Context ctx, int index) throws Throwable {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        ThemeColors colors = ThemeColors.Companion.getInstance(ctx);
        ThemeColors.Shades shades;
        if (1 <= index && index < 6) {
            shades = colors.getPositiveShades();
        } else {
            if (-5 <= index && index < 0) {
                shades = colors.getNegativeShades();
                index = -index;
            } else {
                if (index == 6) {
                    return colors.getPositiveExtreme();
                }
                if (index != -6) {
                    throw new Throwable("Unknown color index: " + index);
                }

                // A non-null static override takes priority over the instance's negativeExtreme.
                Integer override = ThemeColors.negativeExtremeOverride;
                return override != null ? override.intValue() : colors.negativeExtreme;
            }
        }

        return shades.get(index);
    }

    public static final String[] reservedEventNames = {
        "firebase_last_notification",
        "first_open_time",
        "first_visit_time",
        "last_deep_link_referrer",
        "user_id",
        "last_advertising_id_reset",
        "first_open_after_install",
        "lifetime_user_engagement",
        "session_user_engagement",
        "non_personalized_ads",
        "ga_session_number",
        "ga_session_id",
        "last_gclid",
        "session_number",
        "session_id"};

    public static final String[] reservedParamNames = {
        "_ln",
        "_fot",
        "_fvt",
        "_ldl",
        "_id",
        "_lair",
        "_fi",
        "_lte",
        "_se",
        "_npa",
        "_sno",
        "_sid",
        "_lgclid",
        "_sno",
        "_sid",
    };
    @Override
    public Object a() {
        u1_2 flags = v1_2.b;
        return z8_2.q.a().t();
    }

    @Override
    public void accept(Object obj, Object obj2) {
        o client = (o) obj;
        s6.j_2 task = (s6.j_2) obj2;
        e6.a_2 request = new e6.a_2(Long.MAX_VALUE, 0, false, null, null);

        Objects.requireNonNull(client);
        // When client.I(e6.f_2.a) is true, the request goes through Z0 with the task wrapped in
        // y5.g_2; otherwise the task receives service.c() directly.
        boolean supported = client.I(e6.f_2.a);
        j0_2 service = (j0_2) client.w();
        if (supported) {
            service.Z0(request, new y5.g_2(task));
        } else {
            task.b(service.c());
        }
    }

    public static final int[] elevationAttrs = {
        R.attr.elevation,
    };

    /**
     * Null covers both a missing class and any other failure, the latter also reported to
     * c4.a_2.a.
     */
    public static final Class classForName(String str) {
        if (c4.a_2.b(ReflectionHelper.class)) {
            return null;
        }

        try {
            return Class.forName(str);
        } catch (ClassNotFoundException unused) {
            return null;
        } catch (Throwable th2) {
            c4.a_2.a(th2, ReflectionHelper.class);
            return null;
        }
    }

    /**
     * Looks only at methods declared on cls itself, non-public ones included; a missing method
     * yields null.
     */
    public static final Method getDeclaredMethodSafe(Class<?> cls, String str, Class<?>... clsArr) {
        Method method = null;
        if (c4.a_2.b(ReflectionHelper.class)) {
            return null;
        }

        try {
            Intrinsics.checkNotNullParameter(clsArr, "args");
            try {
                method = cls.getDeclaredMethod(str, (Class<?>[]) Arrays.copyOf(clsArr, clsArr.length));
            } catch (NoSuchMethodException unused) {
            }

            return method;
        } catch (Throwable th2) {
            c4.a_2.a(th2, ReflectionHelper.class);
            return null;
        }
    }

    /**
     * Searches public methods, inherited ones included; null when absent.
     */
    public static final Method getMethodSafe(Class<?> cls, String str, Class<?>... clsArr) {
        Method method = null;
        if (c4.a_2.b(ReflectionHelper.class)) {
            return null;
        }

        try {
            Intrinsics.checkNotNullParameter(cls, "clazz");
            try {
                method = cls.getMethod(str, (Class<?>[]) Arrays.copyOf(clsArr, clsArr.length));
            } catch (NoSuchMethodException unused) {
            }

            return method;
        } catch (Throwable th2) {
            c4.a_2.a(th2, ReflectionHelper.class);
            return null;
        }
    }

    /**
     * Casts obj to cls before the call, so a target of the wrong type throws ClassCastException,
     * which the outer catch reports and turns into null; a null obj is passed unchanged, as static
     * methods need. Access errors and exceptions thrown by the invoked method also give null.
     */
    public static final Object invokeSafe(Class<?> cls, Method method, Object obj, Object... objArr) {
        if (c4.a_2.b(ReflectionHelper.class)) {
            return null;
        }

        try {
            Intrinsics.checkNotNullParameter(cls, "clazz");
            Intrinsics.checkNotNullParameter(method, "method");
            Intrinsics.checkNotNullParameter(objArr, "args");
            Object target = obj != null ? cls.cast(obj) : obj;
            try {
                return method.invoke(target, Arrays.copyOf(objArr, objArr.length));
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException unused2) {
            }

            return null;
        } catch (Throwable th3) {
            c4.a_2.a(th3, ReflectionHelper.class);
            return null;
        }
    }

    public final static ReflectionHelper defaultInstance = new ReflectionHelper();
}
