/*
 * Checks Alphabet against the standard character rules: a surrogate pair to a code point and back,
 * hex digits both ways, and Unicode character names.
 */
package jus.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AlphabetTest {

	@Test
	void followsTheCharacterRules() {
		Alphabet a = new Alphabet() ;
		int smiley = a.toCodePoint('\uD83D', '\uDE00') ;
		assertEquals(0x1F600, smiley) ;
		assertEquals("\uD83D\uDE00", new String(a.toChars(smiley))) ;
		assertEquals(11, a.digit('b', 16)) ;
		assertEquals('b', a.forDigit(11, 16)) ;
		assertEquals("LATIN CAPITAL LETTER A", a.getName('A')) ;
	}
}
