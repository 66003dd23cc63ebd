/*
 * Describes one subscriber method for the event bus: the reflected Method with its event type,
 * thread mode, priority and sticky flag, all fixed at construction. Equality goes through a
 * signature string made of the declaring class name, method name and event type name, which
 * buildSignature builds lazily and caches in methodSignature.
 */
package app.eventbus;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethod {
    final Method method;
    final ThreadMode threadMode;
    final Class<?> eventType;
    final int priority;
    final boolean sticky;
    String methodSignature;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode,
                            int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Builds the signature only once and caches it; synchronized so two threads calling equals
     * cannot race on the null check. Example: handler onEvent in class a.B for event type a.E
     * gives "a.B#onEvent(a.E".
     */
    private synchronized void buildSignature() {
        if (methodSignature == null) {
            StringBuilder parBuilder = new StringBuilder(64);
            parBuilder.append(method.getDeclaringClass().getName());
            parBuilder.append('#').append(method.getName());
            parBuilder.append('(').append(eventType.getName());
            methodSignature = parBuilder.toString();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SubscriberMethod) {
            buildSignature();
            SubscriberMethod otherSubscriberMethod = (SubscriberMethod) other;
            otherSubscriberMethod.buildSignature();
            // Compared by signature string rather than by Method
            return methodSignature.equals(otherSubscriberMethod.methodSignature);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return method.hashCode();
    }
}
