package com.torrezo.lib_base.service

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

interface Registered
interface Unregistered
class RegisteredImpl : Registered

class ServiceManagerTest {

    @Test
    fun load_returns_the_provider_named_in_META_INF_services_once() {
        val first = ServiceManager.load(Registered::class.java)
        assertTrue(first is RegisteredImpl)
        assertSame(first, ServiceManager.load(Registered::class.java))
    }

    @Test
    fun load_returns_null_when_no_provider_is_registered() {
        assertNull(ServiceManager.load(Unregistered::class.java))
    }
}
