package com.torrezo.lib_base.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityUtilsTest {

    @Test
    fun encodeCBC_is_3DES_CBC_with_the_base64_key_and_fixed_iv() {
        // openssl enc -des-ede3-cbc -K hex("0123456789abcdefghijklmn") -iv 0102030405060708
        assertEquals(
            "Ye5PXYNUfsI0F1ttyMTdvA==\n",
            SecurityUtils.encodeCBC("hello 3DES", "MDEyMzQ1Njc4OWFiY2RlZmdoaWprbG1u")
        )
        assertEquals("", SecurityUtils.encodeCBC("", "MDEyMzQ1Njc4OWFiY2RlZmdoaWprbG1u"))
    }

    @Test
    fun getMD5_is_lower_case_hex() {
        assertEquals("5d41402abc4b2a76b9719d911017c592", SecurityUtils.getMD5("hello"))
    }
}
