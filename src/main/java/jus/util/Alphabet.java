/*
 * Exposes the static methods of java.lang.Character as instance methods with the same parameters
 * and results, so an Alphabet object can be passed where character queries are needed. Each method
 * other than valueOf forwards its arguments unchanged to the Character method of the same name and
 * returns its result. Each therefore keeps that method's exceptions and Unicode rules. The class
 * holds no state.
 */
package jus.util;

/**
 * All character alphabet.<br>
 * This class define all interesting utility function of the Character class,
 * with the same definition and semantic.
 */
public class Alphabet {

	/**
	 * Autoboxing goes through Character.valueOf, so chars from 0 to 127 give the same cached
	 * instance on every call.
	 */
	public Character valueOf(char c) {
		return c;
	}

	public String toString(char c) {
		return Character.toString(c);
	}

	public boolean isValidCodePoint(int codePoint) {
		return Character.isValidCodePoint(codePoint);
	}

	public boolean isBmpCodePoint(int codePoint) {
		return Character.isBmpCodePoint(codePoint);
	}

	public boolean isSupplementaryCodePoint(int codePoint) {
		return Character.isSupplementaryCodePoint(codePoint);
	}

	public boolean isHighSurrogate(char ch) {
		return Character.isHighSurrogate(ch);
	}

	public boolean isLowSurrogate(char ch) {
		return Character.isLowSurrogate(ch);
	}

	public boolean isSurrogate(char ch) {
		return Character.isSurrogate(ch);
	}

	public boolean isSurrogatePair(char high, char low) {
		return Character.isSurrogatePair(high, low);
	}

	/**
	 * Returns 2 for code points at or above 0x10000 and 1 below, without checking validity: 0xFFFF
	 * gives 1, 0x10000 gives 2.
	 */
	public int charCount(int codePoint) {
		return Character.charCount(codePoint);
	}

	/**
	 * Does not check that the pair is valid, so test with isSurrogatePair first; high 0xD800 with
	 * low 0xDC00 gives 0x10000.
	 */
	public int toCodePoint(char high, char low) {
		return Character.toCodePoint(high, low);
	}

	/**
	 * Combines a high surrogate at index with a following low surrogate into one code point,
	 * otherwise returns the char at index; an index out of range throws.
	 */
	public int codePointAt(CharSequence seq, int index) {
		return Character.codePointAt(seq, index);
	}

	public int codePointAt(char[] a, int index) {
		return Character.codePointAt(a, index);
	}

	public int codePointAt(char[] a, int index, int limit) {
		return Character.codePointAt(a, index, limit);
	}

	/**
	 * Reads the char at index - 1, and the one before it when that char is a low surrogate, so
	 * index 0 throws.
	 */
	public int codePointBefore(CharSequence seq, int index) {
		return Character.codePointBefore(seq, index);
	}

	public int codePointBefore(char[] a, int index) {
		return Character.codePointBefore(a, index);
	}

	public int codePointBefore(char[] a, int index, int start) {
		return Character.codePointBefore(a, index, start);
	}

	/**
	 * Only meaningful for supplementary code points; for a code point below 0x10000 the result is
	 * not a usable surrogate.
	 */
	public char highSurrogate(int codePoint) {
		return Character.highSurrogate(codePoint);
	}

	public char lowSurrogate(int codePoint) {
		return Character.lowSurrogate(codePoint);
	}

	/**
	 * Writes one or two chars starting at dstIndex and returns how many were written; an invalid
	 * code point throws IllegalArgumentException.
	 */
	public int toChars(int codePoint, char[] dst, int dstIndex) {
		return Character.toChars(codePoint, dst, dstIndex);
	}

	public char[] toChars(int codePoint) {
		return Character.toChars(codePoint);
	}

	/**
	 * Counts the range from beginIndex up to endIndex exclusive, and an unpaired surrogate counts
	 * as one code point.
	 */
	public int codePointCount(CharSequence seq, int beginIndex, int endIndex) {
		return Character.codePointCount(seq, beginIndex, endIndex);
	}

	/**
	 * Unlike the sequence form, this takes a start offset and a char count, not an end index.
	 */
	public int codePointCount(char[] a, int offset, int count) {
		return Character.codePointCount(a, offset, count);
	}

	public int offsetByCodePoints(CharSequence seq, int index, int codePointOffset) {
		return Character.offsetByCodePoints(seq, index, codePointOffset);
	}

	public int offsetByCodePoints(char[] a, int start, int count, int index, int codePointOffset) {
		return Character.offsetByCodePoints(a, start, count, index, codePointOffset);
	}

	/**
	 * The char overloads here and below cannot see supplementary characters; use the int forms for
	 * code points above 0xFFFF.
	 */
	public boolean isLowerCase(char ch) {
		return Character.isLowerCase(ch);
	}

	public boolean isLowerCase(int codePoint) {
		return Character.isLowerCase(codePoint);
	}

	public boolean isUpperCase(char ch) {
		return Character.isUpperCase(ch);
	}

	public boolean isUpperCase(int codePoint) {
		return Character.isUpperCase(codePoint);
	}

	public boolean isTitleCase(char ch) {
		return Character.isTitleCase(ch);
	}

	public boolean isTitleCase(int codePoint) {
		return Character.isTitleCase(codePoint);
	}

	public boolean isDigit(char ch) {
		return Character.isDigit(ch);
	}

	public boolean isDigit(int codePoint) {
		return Character.isDigit(codePoint);
	}

	public boolean isDefined(char ch) {
		return Character.isDefined(ch);
	}

	public boolean isDefined(int codePoint) {
		return Character.isDefined(codePoint);
	}

	public boolean isLetter(char ch) {
		return Character.isLetter(ch);
	}

	public boolean isLetter(int codePoint) {
		return Character.isLetter(codePoint);
	}

	public boolean isLetterOrDigit(char ch) {
		return Character.isLetterOrDigit(ch);
	}

	public boolean isLetterOrDigit(int codePoint) {
		return Character.isLetterOrDigit(codePoint);
	}

	/**
	 * Only an int form exists, as in Character.
	 */
	public boolean isAlphabetic(int codePoint) {
		return Character.isAlphabetic(codePoint);
	}

	public boolean isIdeographic(int codePoint) {
		return Character.isIdeographic(codePoint);
	}

	public boolean isJavaIdentifierStart(char ch) {
		return Character.isJavaIdentifierStart(ch);
	}

	public boolean isJavaIdentifierStart(int codePoint) {
		return Character.isJavaIdentifierStart(codePoint);
	}

	public boolean isJavaIdentifierPart(char ch) {
		return Character.isJavaIdentifierPart(ch);
	}

	public boolean isJavaIdentifierPart(int codePoint) {
		return Character.isJavaIdentifierPart(codePoint);
	}

	public boolean isUnicodeIdentifierStart(char ch) {
		return Character.isUnicodeIdentifierStart(ch);
	}

	public boolean isUnicodeIdentifierStart(int codePoint) {
		return Character.isUnicodeIdentifierStart(codePoint);
	}

	public boolean isUnicodeIdentifierPart(char ch) {
		return Character.isUnicodeIdentifierPart(ch);
	}

	public boolean isUnicodeIdentifierPart(int codePoint) {
		return Character.isUnicodeIdentifierPart(codePoint);
	}

	public boolean isIdentifierIgnorable(char ch) {
		return Character.isIdentifierIgnorable(ch);
	}

	public boolean isIdentifierIgnorable(int codePoint) {
		return Character.isIdentifierIgnorable(codePoint);
	}

	public char toLowerCase(char ch) {
		return Character.toLowerCase(ch);
	}

	public int toLowerCase(int codePoint) {
		return Character.toLowerCase(codePoint);
	}

	public char toUpperCase(char ch) {
		return Character.toUpperCase(ch);
	}

	public int toUpperCase(int codePoint) {
		return Character.toUpperCase(codePoint);
	}

	public char toTitleCase(char ch) {
		return Character.toTitleCase(ch);
	}

	public int toTitleCase(int codePoint) {
		return Character.toTitleCase(codePoint);
	}

	/**
	 * Returns -1 when the char is not a digit in radix or radix is out of range; digit('f', 16)
	 * gives 15.
	 */
	public int digit(char ch, int radix) {
		return Character.digit(ch, radix);
	}

	public int digit(int codePoint, int radix) {
		return Character.digit(codePoint, radix);
	}

	/**
	 * Returns -1 when the char has no numeric value and -2 when the value is not a nonnegative
	 * integer.
	 */
	public int getNumericValue(char ch) {
		return Character.getNumericValue(ch);
	}

	public int getNumericValue(int codePoint) {
		return Character.getNumericValue(codePoint);
	}

	/**
	 * Differs from isWhitespace: a no-break space is a space char but not whitespace, and a tab is
	 * whitespace but not a space char.
	 */
	public boolean isSpaceChar(char ch) {
		return Character.isSpaceChar(ch);
	}

	public boolean isSpaceChar(int codePoint) {
		return Character.isSpaceChar(codePoint);
	}

	public boolean isWhitespace(char ch) {
		return Character.isWhitespace(ch);
	}

	public boolean isWhitespace(int codePoint) {
		return Character.isWhitespace(codePoint);
	}

	public boolean isISOControl(char ch) {
		return Character.isISOControl(ch);
	}

	public boolean isISOControl(int codePoint) {
		return Character.isISOControl(codePoint);
	}

	/**
	 * Returns the general category as one of the int constants of Character.
	 */
	public int getType(char ch) {
		return Character.getType(ch);
	}

	public int getType(int codePoint) {
		return Character.getType(codePoint);
	}

	/**
	 * Returns the null char when digit or radix is invalid, and lowercase letters above 9:
	 * forDigit(11, 16) gives 'b'.
	 */
	public char forDigit(int digit, int radix) {
		return Character.forDigit(digit, radix);
	}

	public byte getDirectionality(char ch) {
		return Character.getDirectionality(ch);
	}

	public byte getDirectionality(int codePoint) {
		return Character.getDirectionality(codePoint);
	}

	public boolean isMirrored(char ch) {
		return Character.isMirrored(ch);
	}

	public boolean isMirrored(int codePoint) {
		return Character.isMirrored(codePoint);
	}

	/**
	 * Returns x - y, so compare('a', 'c') gives -2, not just -1.
	 */
	public int compare(char x, char y) {
		return Character.compare(x, y);
	}

	/**
	 * Swaps the two bytes: 0x1234 becomes 0x3412.
	 */
	public char reverseBytes(char ch) {
		return Character.reverseBytes(ch);
	}

	/**
	 * Returns null for an unassigned code point and throws for an invalid one.
	 */
	public String getName(int codePoint) {
		return Character.getName(codePoint);
	}
}
