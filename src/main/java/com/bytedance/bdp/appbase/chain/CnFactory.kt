/*
 * Builds this package's chain nodes from plain lambdas or from ICnCall and ICnFinishCall objects,
 * and hands out numeric keys. Each factory wraps the block in the matching node type, then tags
 * the node with a trace name. The name comes from CnUtil.getClzName of the block's class, so a
 * node can be tied back to the code that supplied it. The multi overloads group two to seven
 * chains with two functions: a flat function that splits one input into a Multi tuple, and a zip
 * function that joins their results. produceKey draws from one atomic counter shared by every
 * caller.
 */
package com.bytedance.bdp.appbase.chain

import java.util.concurrent.atomic.AtomicInteger

object CnFactory {

    /**
     * Starts at 0, so the first key handed out is 1.
     */
    @JvmStatic
    private val ID = AtomicInteger(0)

    @JvmStatic
    fun produceKey(): Int {
        // incrementAndGet returns the new value, so successive calls give 1, 2, 3 and so on. After
        // Int.MAX_VALUE it wraps to Int.MIN_VALUE.
        return ID.incrementAndGet()
    }

    @JvmStatic
    fun <R> create(block: () -> R): Chain<Any?, R> {
        // The block takes no input, so both the incoming value and the flow are ignored. The input
        // type is left as Any?, and the block's return value becomes the node's result.
        return Chain<Any?, R> { _, _ ->
            return@Chain block()
        }.trace(CnUtil.getClzName(block.javaClass))
    }

    @JvmStatic
    fun <T, R> create(block: (T) -> R): Chain<T, R> {
        // The block sees only the input; the flow is dropped.
        return Chain<T, R> { t, _ ->
            return@Chain block.invoke(t)
        }.trace(CnUtil.getClzName(block.javaClass))

    }

    @JvmStatic
    fun <T, R> create(block: (T, Flow<R>) -> R): Chain<T, R> {
        // The block already has the (T, Flow<R>) -> R shape Chain expects, so it is passed through
        // without an adapter.
        return Chain(block = block).trace(CnUtil.getClzName(block.javaClass))
    }

    @JvmStatic
    fun <T, R> create(block: ICnCall<T, R>): Chain<T, R> {
        // The adapter lambda forwards both arguments. The trace name is taken from the ICnCall
        // object's class, not from this wrapper lambda.
        return Chain<T, R> { t, flow ->
            block.call(t, flow)
        }.trace(CnUtil.getClzName(block.javaClass))
    }

    @JvmStatic
    fun <R> catch(block: (Throwable, Flow<R>) -> R): CatchChain<R> {
        // also returns the node itself, so the result stays a CatchChain whatever trace returns.
        // The Chain factories above, by contrast, return trace's result directly.
        return CatchChain<R>(block = block).also { it.trace(CnUtil.getClzName(block.javaClass)) }
    }

    @JvmStatic
    fun <R> catch(block: ICnCall<Throwable, R>): CatchChain<R> {
        return CatchChain<R> { t, flow ->
            block.call(t, flow)
        }.also { it.trace(CnUtil.getClzName(block.javaClass)) }
    }

    @JvmStatic
    fun <R> catchError(block: (ErrorChainException, Flow<R>) -> R): ErrorExceptionChain<R> {
        // The handler receives the failure already typed as ErrorChainException rather than as a
        // plain Throwable.
        return ErrorExceptionChain<R>(block = block).also { it.trace(CnUtil.getClzName(block.javaClass)) }
    }

    @JvmStatic
    fun <R> catchError(block: ICnCall<ErrorChainException, R>): ErrorExceptionChain<R> {
        return ErrorExceptionChain<R> { t, flow ->
            block.call(t, flow)
        }.also { it.trace(CnUtil.getClzName(block.javaClass)) }
    }

    @JvmStatic
    fun <R> catchSkip(block: (SkipChainException, Flow<R>) -> R): SkipExceptionChain<R> {
        // Same pattern as catchError, but for SkipChainException.
        return SkipExceptionChain<R>(block = block).also { it.trace(CnUtil.getClzName(block.javaClass)) }
    }

    @JvmStatic
    fun <R> catchSkip(block: ICnCall<SkipChainException, R>): SkipExceptionChain<R> {
        return SkipExceptionChain<R> { t, flow ->
            block.call(t, flow)
        }.also { it.trace(CnUtil.getClzName(block.javaClass)) }
    }

    @JvmStatic
    fun <R> catchCancel(block: (CancelChainException, Flow<R>) -> R): CancelExceptionChain<R> {
        // Same pattern as catchError, but for CancelChainException.
        return CancelExceptionChain<R> (block = block).also { it.trace(CnUtil.getClzName(block.javaClass)) }
    }

    @JvmStatic
    fun <R> catchCancel(block: ICnCall<CancelChainException, R>): CancelExceptionChain<R> {
        return CancelExceptionChain<R> { t, flow ->
            block.call(t, flow)
        }.also { it.trace(CnUtil.getClzName(block.javaClass)) }
    }

    @JvmStatic
    fun <T> finish(block: (T, Flow<Unit>, Throwable?) -> Unit): FinishChain<T> {
        // The cast only changes the static type so the block fits FinishChain's (T?, Flow<Unit>,
        // Throwable?) shape. Casts between generic function types are not checked at runtime.
        return FinishChain<T> (block = block as (T?, Flow<Unit>, Throwable?) -> Unit).also { it.trace(CnUtil.getClzName(block.javaClass)) }
    }

    @JvmStatic
    fun <T> finish(block: ICnFinishCall<T>): FinishChain<T> {
        return FinishChain<T> { t, flow, error ->
            block.call(t, flow, error)
        }.also { it.trace(CnUtil.getClzName(block.javaClass)) }
    }

    @JvmStatic
    fun <R> flat(block: (Flow<R>) -> R): FlatChain<Any?, R> {
        // The block receives only the flow. The node's input is ignored and typed Any?.
        return FlatChain<Any?, R> { _, flow ->
            return@FlatChain block.invoke(flow)
        }.also { it.trace(CnUtil.getClzName(block.javaClass)) }
    }

    @JvmStatic
    fun <T, R> flat(block: (T, Flow<R>) -> R): FlatChain<T, R> {
        // The block is handed over as FlatChain's flatBlock argument without an adapter.
        return FlatChain(flatBlock = block).also { it.trace(CnUtil.getClzName(block.javaClass)) }
    }

    @JvmStatic
    fun <T, R> flat(block: ICnCall<T, R>): FlatChain<T, R> {
        return FlatChain<T, R> { t, flow ->
            block.call(t, flow)
        }.also { it.trace(CnUtil.getClzName(block.javaClass)) }
    }

    @JvmStatic
    fun <T, R, T1, R1, T2, R2> multi(
        c1: Chain<T1, R1>,
        c2: Chain<T2, R2>,
        flat: (T) -> MultiChain.Multi2<T1, T2>,
        zip: (MultiChain.Multi2<R1, R2>) -> R
    ): MultiChain<T, R> {
        // The order lines up the types: c1 takes T1 and yields R1, matching the first slot of both
        // the flat tuple and the zip tuple.
        val chains = arrayOf(c1, c2)
        // Casting zip to (Multi) -> R drops the arity-specific tuple type, so one MultiChain
        // constructor serves every arity. The cast is not checked at runtime.
        val chain = MultiChain(chains, flat, zip as (MultiChain.Multi) -> R)
        // flat and zip are traced separately, each under its own lambda's class name.
        chain.traceFlat(CnUtil.getClzName(flat.javaClass))
        chain.traceZip(CnUtil.getClzName(zip.javaClass))
        return chain
    }

    @JvmStatic
    fun <T, R, T1, R1, T2, R2, T3, R3> multi(
        c1: Chain<T1, R1>,
        c2: Chain<T2, R2>,
        c3: Chain<T3, R3>,
        flat: (T) -> MultiChain.Multi3<T1, T2, T3>,
        zip: (MultiChain.Multi3<R1, R2, R3>) -> R
    ): MultiChain<T, R> {
        val chains = arrayOf(c1, c2, c3)
        // Same assembly as the two-chain overload, with three chains and Multi3 tuples.
        val chain = MultiChain(chains, flat, zip as (MultiChain.Multi) -> R)
        chain.traceFlat(CnUtil.getClzName(flat.javaClass))
        chain.traceZip(CnUtil.getClzName(zip.javaClass))
        return chain
    }

    @JvmStatic
    fun <T, R, T1, R1, T2, R2, T3, R3, T4, R4> multi(
        c1: Chain<T1, R1>,
        c2: Chain<T2, R2>,
        c3: Chain<T3, R3>,
        c4: Chain<T4, R4>,
        flat: (T) -> MultiChain.Multi4<T1, T2, T3, T4>,
        zip: (MultiChain.Multi4<R1, R2, R3, R4>) -> R
    ): MultiChain<T, R> {
        val chains = arrayOf(c1, c2, c3, c4)
        // Four chains; flat must yield a Multi4 whose slots match c1 to c4 in order.
        val chain = MultiChain(chains, flat, zip as (MultiChain.Multi) -> R)
        chain.traceFlat(CnUtil.getClzName(flat.javaClass))
        chain.traceZip(CnUtil.getClzName(zip.javaClass))
        return chain
    }

    @JvmStatic
    fun <T, R, T1, R1, T2, R2, T3, R3, T4, R4, T5, R5> multi(
        c1: Chain<T1, R1>,
        c2: Chain<T2, R2>,
        c3: Chain<T3, R3>,
        c4: Chain<T4, R4>,
        c5: Chain<T5, R5>,
        flat: (T) -> MultiChain.Multi5<T1, T2, T3, T4, T5>,
        zip: (MultiChain.Multi5<R1, R2, R3, R4, R5>) -> R
    ): MultiChain<T, R> {
        val chains = arrayOf(c1, c2, c3, c4, c5)
        val chain = MultiChain(chains, flat, zip as (MultiChain.Multi) -> R)
        chain.traceFlat(CnUtil.getClzName(flat.javaClass))
        chain.traceZip(CnUtil.getClzName(zip.javaClass))
        return chain
    }

    @JvmStatic
    fun <T, R, T1, R1, T2, R2, T3, R3, T4, R4, T5, R5, T6, R6> multi(
        c1: Chain<T1, R1>,
        c2: Chain<T2, R2>,
        c3: Chain<T3, R3>,
        c4: Chain<T4, R4>,
        c5: Chain<T5, R5>,
        c6: Chain<T6, R6>,
        flat: (T) -> MultiChain.Multi6<T1, T2, T3, T4, T5, T6>,
        zip: (MultiChain.Multi6<R1, R2, R3, R4, R5, R6>) -> R
    ): MultiChain<T, R> {
        val chains = arrayOf(c1, c2, c3, c4, c5, c6)
        val chain = MultiChain(chains, flat, zip as (MultiChain.Multi) -> R)
        chain.traceFlat(CnUtil.getClzName(flat.javaClass))
        chain.traceZip(CnUtil.getClzName(zip.javaClass))
        return chain
    }

    @JvmStatic
    fun <T, R, T1, R1, T2, R2, T3, R3, T4, R4, T5, R5, T6, R6, T7, R7> multi(
        c1: Chain<T1, R1>,
        c2: Chain<T2, R2>,
        c3: Chain<T3, R3>,
        c4: Chain<T4, R4>,
        c5: Chain<T5, R5>,
        c6: Chain<T6, R6>,
        c7: Chain<T7, R7>,
        flat: (T) -> MultiChain.Multi7<T1, T2, T3, T4, T5, T6, T7>,
        zip: (MultiChain.Multi7<R1, R2, R3, R4, R5, R6, R7>) -> R
    ): MultiChain<T, R> {
        // Seven chains, the largest arity offered; more would need a new overload and tuple type.
        val chains = arrayOf(c1, c2, c3, c4, c5, c6, c7)
        val chain = MultiChain(chains, flat, zip as (MultiChain.Multi) -> R)
        chain.traceFlat(CnUtil.getClzName(flat.javaClass))
        chain.traceZip(CnUtil.getClzName(zip.javaClass))
        return chain
    }
}
