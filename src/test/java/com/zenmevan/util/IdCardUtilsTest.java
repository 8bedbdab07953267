/*
 * Unit tests for IdCardUtils: validateIdCard returns an empty string for a valid identity number
 * and a message otherwise, and the mobile and blank checks return booleans.
 */
package com.zenmevan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdCardUtilsTest {

    @Test
    public void idCardNumberIsCheckedByLengthBirthDateAndCheckDigit() throws Exception {
        assertEquals("", IdCardUtils.validateIdCard("11010519491231002X"));
        // A lowercase x as the final check character is accepted just like X.
        assertEquals("", IdCardUtils.validateIdCard("11010519491231002x"));
        // Same first seventeen digits as the valid number but a different final character, so the
        // check digit fails.
        assertNotEquals("", IdCardUtils.validateIdCard("110105194912310021"));
        // The birth-date digits name 30 February.
        assertNotEquals("", IdCardUtils.validateIdCard("110105194902300020"));
        // Sixteen characters, two short of the full length.
        assertNotEquals("", IdCardUtils.validateIdCard("1101051949123100"));
        assertNotEquals("", IdCardUtils.validateIdCard(""));
    }

    @Test
    public void mobileNumbersAreElevenDigitsStartingWithOne() {
        assertTrue(IdCardUtils.isMobile("13812345678"));
        assertFalse(IdCardUtils.isMobile("12812345678"));
        assertFalse(IdCardUtils.isMobile("1381234567"));
        // isEmpty counts whitespace-only text as empty, and null as well.
        assertTrue(IdCardUtils.isEmpty(" "));
        assertTrue(IdCardUtils.isEmpty(null));
    }
}
