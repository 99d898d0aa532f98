/*
 * Checks RegExpValidatorUtils.isPhone on two valid numbers and five that must fail.
 */
package com.dorderel.fivecattle.tool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegExpValidatorUtilsTest {

    /** A mainland mobile: 11 digits starting 13-19. */
    @Test
    public void phoneRule() {
        assertTrue(RegExpValidatorUtils.isPhone("13800138000"));
        assertTrue(RegExpValidatorUtils.isPhone("19912345678"));
        // The failures are a second digit of 2, numbers of 10 and 12 digits, a letter at the end
        // and the empty string.
        assertFalse(RegExpValidatorUtils.isPhone("12800138000"));
        assertFalse(RegExpValidatorUtils.isPhone("1380013800"));
        assertFalse(RegExpValidatorUtils.isPhone("138001380001"));
        assertFalse(RegExpValidatorUtils.isPhone("1380013800a"));
        assertFalse(RegExpValidatorUtils.isPhone(""));
    }
}
