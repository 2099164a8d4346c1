package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's event bus. register finds the single-argument {@link Subscribe} methods of an object
 * and its superclasses; post calls, on the posting thread, those whose argument is the event's
 * class. Registering an object twice keeps one registration.
 */
public class EventBus {

    private final ThreadEnforcer enforcer;

    /** Registered objects in registration order, each with its handler methods. */
    private final Map<Object, List<Method>> handlers = new LinkedHashMap<Object, List<Method>>();

    public EventBus(ThreadEnforcer enforcer) {
        this.enforcer = enforcer;
    }

    public void register(Object object) {
        enforcer.enforce(this);
        synchronized (handlers) {
            if (handlers.containsKey(object)) {
                return;
            }
            List<Method> methods = new ArrayList<Method>();
            List<String> seen = new ArrayList<String>();
            for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                        // An overridden handler is called once, through the subclass's method.
                        String signature = method.getName() + method.getParameterTypes()[0].getName();
                        if (!seen.contains(signature)) {
                            seen.add(signature);
                            method.setAccessible(true);
                            methods.add(method);
                        }
                    }
                }
            }
            handlers.put(object, methods);
        }
    }

    public void unregister(Object object) {
        enforcer.enforce(this);
        synchronized (handlers) {
            handlers.remove(object);
        }
    }

    public void post(Object event) {
        enforcer.enforce(this);
        List<Map.Entry<Object, List<Method>>> targets;
        synchronized (handlers) {
            targets = new ArrayList<Map.Entry<Object, List<Method>>>(handlers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> target : targets) {
            for (Method method : target.getValue()) {
                // A handler earlier in this post may have unregistered this object.
                synchronized (handlers) {
                    if (handlers.get(target.getKey()) != target.getValue()) {
                        break;
                    }
                }
                if (method.getParameterTypes()[0] == event.getClass()) {
                    try {
                        method.invoke(target.getKey(), event);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
