/*
 * Performs one reflective method call inside AsyncTaskBase's doInBackground and hands the returned
 * value to a ResultCallback from onPostExecute. invokeMethod makes the method accessible, so
 * private methods work too. Any exception is logged and turns into a null result, so the callback
 * cannot tell a failure apart from a method that returns null.
 */
package com.soldania.epg.android.activity;

import android.content.Context;

import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.task.AsyncTaskBase;
import com.soldania.epg.android.callback.ResultCallback;

import java.lang.reflect.Method;

class ReflectiveInvokeTask extends AsyncTaskBase {
    /**
     * 目标对象所属的类对象中的目标方法
     */
    private final Method method;
    /**
     * 执行反射时的实例对象
     */
    private final Object receiver;
    /**
     * 方法参数
     */
    private final Object[] args;
    /**
     * Task返回结果的回调函数
     */
    private final ResultCallback callback;
    final BaseActivity activity;

    /**
     * 反射工作者
     * @param ctx 执行反射方法的上下文对象
     * @param method 目标方法
     * @param receiver 目标对象
     * @param args 参数
     */
    ReflectiveInvokeTask(BaseActivity activity, final Context ctx,
            final Method method, final Object receiver, final Object[] args,
            final ResultCallback callback) {
        super(ctx);
        this.activity = activity;
        this.method = method;
        this.receiver = receiver;
        this.args = args;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... values) {
        return invokeMethod();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Object invokeMethod(Void... values) {
        Object result = null;
        // A null method gives a null result, and the callback still runs and receives null.
        if (method == null) {
            return null;
        }
        if (!method.isAccessible()) {
            method.setAccessible(true); // 如果是private方法
        }
        try {
            // args is passed as the varargs array, and receiver may be null for a static method.
            // An exception thrown by the target method arrives wrapped in
            // InvocationTargetException and is caught here as well.
            result = method.invoke(receiver, args);
        } catch (Exception ex) {
            Logger.printStackTrace(ex);
        }
        return result;
    }

    @Override
    protected void onPostExecute(final Object result) {
        super.onPostExecute(result);
        // callback must not be null, because it is called unconditionally after every completed
        // run.
        callback.onResult(result);
    }
}
