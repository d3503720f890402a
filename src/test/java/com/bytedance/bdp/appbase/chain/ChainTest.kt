package com.bytedance.bdp.appbase.chain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The chain that the platform requests and the services run on: steps run in order on the pool
 * threads that they name, a failing step goes to the catch step (later steps skipped), and a step
 * that suspends goes on when a callback hands in its result.
 */
@RunWith(RobolectricTestRunner::class)
class ChainTest {

    private fun <R> runToFinish(chain: Chain<Any?, R>): Pair<R?, Throwable?> {
        val done = CountDownLatch(1)
        var result: R? = null
        var error: Throwable? = null
        chain.finish { r, _, e ->
            result = r
            error = e
            done.countDown()
        }.start(null)
        assertTrue("the chain finished", done.await(5, TimeUnit.SECONDS))
        return result to error
    }

    @Test
    fun stepsRunInOrderFailuresReachTheCatchAndSuspendedStepsResume() {
        val (sum, noError) = runToFinish(CnFactory.create<Any?, Int> { _ -> 2 }
            .map { n: Int -> n + 3 }.onIO()
            .map { n: Int -> n * 10 }.onCPU())
        assertEquals(50, sum)
        assertNull(noError)

        val steps = mutableListOf<String>()
        val (recovered, _) = runToFinish(CnFactory.create<Any?, Int> { _ -> throw IllegalStateException("no data") }
            .map { n: Int -> steps.add("skipped"); n }
            .catchAll { tr, _ -> steps.add((tr as ErrorChainException).origin.message!!); -1 })
        assertEquals(-1, recovered)
        assertEquals(listOf("no data"), steps)

        val (late, _) = runToFinish(CnFactory.create<Any?, String> { _, flow ->
            val value = flow.suspendChain()
            Thread { Thread.sleep(50); value.resume("from callback") }.start()
            value.throwSuspend()
        }.onIO().map { s: String -> "$s, then mapped" })
        assertEquals("from callback, then mapped", late)
    }
}
