// Stand-in for the B4A runtime's JavaObject: methods called by reflection, matched by name and
// number of arguments.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	/** A method of a class its module doesn't open is called through the public class above it. */
	public Object RunMethod(String method, Object[] params) throws Exception {
		Object o = getObject();
		Object[] args = params == null ? new Object[0] : params;
		for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass())
			for (Method m : c.getMethods())
				if (m.getName().equals(method) && m.getParameterCount() == args.length) {
					try {
						return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : o, args);
					} catch (IllegalAccessException e) {
						break;
					}
				}
		throw new NoSuchMethodException(method);
	}
}
