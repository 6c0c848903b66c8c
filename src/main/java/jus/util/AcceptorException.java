package jus.util;

/**
 * The exception throw during acceptor invocation if the filter not accept this
 * object and no default action is fixed.
 */
public class AcceptorException extends Exception {
	private static final long serialVersionUID = 6574597240483121980L;

	/**
	 * The rejected object.
	 */
	public Object rejected;

	/**
	 * create the AcceptorException with nul rejected object.
	 */
	public AcceptorException() {
		// There is no message, so the rejected field is the only detail carried.
		super();
	}

	/**
	 * create the AcceptorException with the rejected object.
	 * 
	 * @param o
	 *        the rejected object.
	 */
	public AcceptorException(Object o) {
		super();
		// Handlers read the refused object from this public field. The no-argument constructor
		// leaves it null.
		rejected = o;
	}

}
