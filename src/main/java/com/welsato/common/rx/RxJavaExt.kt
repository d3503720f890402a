/*
 * Extension functions that give Observable, Single, Maybe and Flowable one call to subscribe on
 * HSchedulers.io() and deliver results on HSchedulers.main().
 */
package com.welsato.common.rx

import com.welsato.common.thread.HSchedulers

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * subscribeOn sets where the upstream work starts, and observeOn then moves every later signal to
 * the main scheduler.
 */
fun <T> Observable<T>.ioMain(): Observable<T> {
	return this.subscribeOn(HSchedulers.io())
		.observeOn(HSchedulers.main())
}

fun <T> Single<T>.ioMain(): Single<T> {
	return this.subscribeOn(HSchedulers.io())
		.observeOn(HSchedulers.main())
}

fun <T> Maybe<T>.ioMain(): Maybe<T> {
	return this.subscribeOn(HSchedulers.io())
		.observeOn(HSchedulers.main())
}

fun <T> Flowable<T>.ioMain(): Flowable<T> {
	return this.subscribeOn(HSchedulers.io())
		.observeOn(HSchedulers.main())
}
