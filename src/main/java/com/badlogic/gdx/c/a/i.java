/*
 * Uses reflection to call a no-argument method, named by a string from ad.a, on g_2.a, then
 * compares the String it returns with a second ad.a string. On a mismatch, or on any exception on
 * the way, including a missing method, a null result or a non-String result, it calls g_2.a.d().
 */
package com.badlogic.gdx.c.a;

import com.badlogic.gdx.g_2;
import java.lang.reflect.Method;
import runtime.guard.calls.CallGuard;

public class i {

    public static void a() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        try {
            Class<?> gdxClass = g_2.a.getClass();
            String methodName = ad.a("");
            Method method = gdxClass.getMethod(methodName);
            String result = (String) method.invoke(g_2.a);
            String comparison = ad.a("");
            if (!result.equals(comparison)) {
                g_2.a.d();
            }
        } catch (Exception e) {
            g_2.a.d();
        }
    }
}
