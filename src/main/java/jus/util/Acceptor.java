package jus.util;

/**
 * The acceptor abstract class.<br>
 * An acceptor used used as helper class for acceptor the element accepted,
 * warning that all element unknown by the acceptor must be refused<br>
 * 
 * <pre>
 * boolean accept(Object o) throws AcceptorException {
 *     if (accepted(o)) {
 *         return true;
 *     } else if (ignored(o)) {
 *         return false;
 *     } else {
 *         throw new AcceptorException(o);
 *     }
 * }
 * 
 * protected abstract boolean accepted(Object o);
 * 
 * protected abstract boolean ignored(Object o);
 * 
 * </pre>
 */
public abstract class Acceptor {

	protected abstract boolean accepted(Object o);

	protected abstract boolean ignored(Object o);

	/**
	 * accepted is tested before ignored, so an object both sides know is accepted. An object
	 * neither side knows is never silently refused; it raises AcceptorException.
	 */
	public boolean accept(Object o) throws AcceptorException {
		if (accepted(o)) {
			return true;
		} else if (ignored(o)) {
			return false;
		} else {
			throw new AcceptorException(o);
		}
	}

	/**
	 * Primitives are boxed, so subclasses only ever see wrapper objects. An int 5 arrives as
	 * Integer 5, which does not equal Long 5.
	 */
	public boolean accept(int o) throws AcceptorException {
		return accept(Integer.valueOf(o));
	}

	public boolean accept(short o) throws AcceptorException {
		return accept(Short.valueOf(o));
	}

	public boolean accept(long o) throws AcceptorException {
		return accept(Long.valueOf(o));
	}

	public boolean accept(double o) throws AcceptorException {
		return accept(Double.valueOf(o));
	}

	public boolean accept(byte o) throws AcceptorException {
		return accept(Byte.valueOf(o));
	}

	public boolean accept(float o) throws AcceptorException {
		return accept(Float.valueOf(o));
	}

	public boolean accept(char o) throws AcceptorException {
		return accept(Character.valueOf(o));
	}
}
