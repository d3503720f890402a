/*
 * Drives the practice-loading screen: it either asks a PracticeGenerator for a new practice or
 * loads one by id, and reduces every outcome to an integer code that is mapped to a view state on
 * the main thread. A new practice comes either directly in the generate response or later, found
 * by polling by id while also listening for an inbox message. When a response carries items, the
 * view receives them with the stream's emitter and supplies the code itself. Slide-back is turned
 * off while a request runs and back on when a code or error is handled.
 */
package com.welsato.parent.module.practicerecommend.loadpractice

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.practice.proto.PB_Practice
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.practicerecommend.practicelist.generator.PracticeGenerator
import com.welsato.parent.module.ws.api.IPracticeRecommendWsService
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class LoadPracticePresenter : BaseParentPresenter<LoadPracticeView>() {

    /**
     * 获取新一轮的练习
     */
    fun generateNewPractice(practiceGenerator: PracticeGenerator, delayMillis: Long = 1500) {
        // The timer holds the result until at least delayMillis has passed; with the default, a
        // reply after 300 ms is shown at 1500 ms, and StatusCodeCombiner drops the timer's value.
        // The 30 s timeout fails the whole chain into onError.
        val zip = Observable.zip(
            Observable.timer(delayMillis, TimeUnit.MILLISECONDS),
            requestNewPractice(practiceGenerator),
            StatusCodeCombiner
        )
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        zip.bindObservableLifeCycle().subscribe(object : HObserver<Int>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // onNext and onError both turn it back on.
                view.setSlideBackEnabled(false)
            }

            override fun onNext(code: Int) {
                handleCode(code)
            }

            override fun onError(msg: String, e: Throwable) {
                HLogger.tag("practice").e(e, "LoadPracticePresenter.generateNewPractice msg=$msg, e=$e")
                view.showRetryError(NCAppContext.getAppContext().getString(R.string.practicerecommend_cannot_generate_practices))
                view.setSlideBackEnabled(true)
            }

            private fun handleCode(code: Int) {
                showContentOrError(code)
                view.setSlideBackEnabled(true)
            }
        })
    }

    private fun requestNewPractice(practiceGenerator: PracticeGenerator): Observable<Int> {
        // Failures further down, including the 10 s polling timeout inside pollPractice, are
        // turned into code 2 by onErrorResumeNext below, so they reach onNext as an error code
        // rather than onError.
        return practiceGenerator.requestGeneratePractice()
            .ioMain()
            .flatMap(object : Function<PB_Practice.GenPracticeResp, Observable<Int>> {
                private fun toObservable(resp: PB_Practice.GenPracticeResp): Observable<Int> {
                    // failReason 2 becomes code 4, the daily-limit code, and any value other than
                    // 0, 1 and 2 becomes code 2.
                    when (resp.failReason) {
                        0, 1 -> { // 继续执行后面的逻辑
                        }
                        2 -> return Observable.just(4)
                        else -> return Observable.just(2)
                    }

                    HLogger.tag("practice")
                        .d("LoadPracticePresenter.generateNewPractice: receive response, type: $practiceGenerator")
                    // The view gets the practice and the emitter and decides which code to emit,
                    // so this stream ends only when the view uses the emitter.
                    if (resp.sync && resp.practice.items.isNotEmpty()) {
                        // 同步出现试卷
                        return Observable.create { e ->
                            view.showPractice(resp.practice, e)
                        }
                    }
                    // A sync response without items polls at once, if its id is positive; an async
                    // response polls with the first tick after 3 s.
                    return if (resp.sync) {
                        syncGeneratePractice(resp)
                    } else {
                        pollPractice(resp.practiceId, false)
                    }
                }

                override fun apply(t: PB_Practice.GenPracticeResp): Observable<Int> {
                    return toObservable(t)
                }
            })
            .onErrorResumeNext(Observable.just(2) as ObservableSource<out Int>)
            .doOnNext(GenerateLogConsumer(practiceGenerator))
    }

    /**
     * code共有4种，1为成功，2为服务端异常，3为拉不到练习，4为超过当日限额。
     */
    private fun pollPractice(practiceId: Long, immediate: Boolean = false): Observable<Int> {
        // An inbox message for this id sends -1, and the interval sends 0, 1, 2… every 3 s. With
        // immediate false, the ticks fall at 3, 6 and 9 s, so three polls fit before the 10 s
        // timeout, and one more when immediate starts at 0. take(1) keeps the first response that
        // has items or an error code and disposes the rest. flatMap lets requests overlap if one
        // takes longer than 3 s.
        return Observable.merge(
            watchInboxPractice(practiceId), // 接收 inbox 消息
            Observable.interval(if (immediate) 0L else 3L, 3, TimeUnit.SECONDS) // 轮询
        )
            .flatMap(PracticeFetcher(practiceId))
            .filter(PracticeSuccessFilter)
            .take(1)
            .timeout(10, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(object : Function<PB_Practice.GetPracticeResp, Observable<Int>> {

                private fun toPracticeObservable(resp: PB_Practice.GetPracticeResp): Observable<Int> {
                    HLogger.tag("practice").d(
                        "LoadPracticePresenter.asyncGenPractice" +
                                " -> get practice success, error code: " +
                                resp.baseResp.error.code + ", hasData: " + resp.practice.items.isNotEmpty()
                    )
                    // Items are empty here only when the filter passed a non-zero error code,
                    // which becomes code 2.
                    return if (resp.practice.items.isEmpty()) {
                        Observable.just(2)
                    } else {
                        Observable.create { e ->
                            view.showPractice(resp.practice, e)
                        }
                    }
                }

                override fun apply(t: PB_Practice.GetPracticeResp): Observable<Int> {
                    return toPracticeObservable(t)
                }
            })
    }

    /**
     * 同步生成的没有试卷
     */
    private fun syncGeneratePractice(resp: PB_Practice.GenPracticeResp): Observable<Int> {
        HLogger.tag("practice").d(
            "LoadPracticePresenter.syncGeneratePractice" +
                    " -> no practice data, id: " + resp.practiceId + " "
        )
        // A practiceId of 0 or less leaves nothing to poll for, so code 2 is emitted at once.
        return if (resp.practiceId > 0) {
            pollPractice(resp.practiceId, true)
        } else {
            Observable.just(2)
        }
    }

    /**
     * 获取一套已经生成好的练习
     */
    fun getPractice(practiceId: Long) {
        // There is no minimum delay here, and the 20 s timeout covers both the request and the
        // view's handling of it.
        val zip =
            createLoadPracticeObservable(practiceId).timeout(20, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        zip.bindObservableLifeCycle().subscribe(object : HObserver<Int>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                view.setSlideBackEnabled(false)
            }

            override fun onNext(code: Int) {
                handleCode(code)
            }

            override fun onError(msg: String, e: Throwable) {
                HLogger.tag("practice").e(e, "LoadPracticePresenter.getPractice")
                view.showRetryError(NCAppContext.getAppContext().getString(R.string.practicerecommend_cannot_generate_practices))
                view.setSlideBackEnabled(true)
            }

            private fun handleCode(code: Int) {
                showContentOrError(code)
                view.setSlideBackEnabled(true)
            }
        })
    }

    /**
     * 使用已生成的practiceId请求练习
     * @param practiceId, 已生成的练习id
     */
    private fun createLoadPracticeObservable(practiceId: Long): Observable<Int> {
        val req = PB_Practice.GetPracticeReq()
        req.practiceId = practiceId
        // Any failure, whether the request's own or the error raised below, is turned into code 2
        // by onErrorResumeNext, so an empty practice ends as code 2 whatever its error code.
        return Pb_Service.getPracticeRxJava(req).ioMain()
            .flatMap(object : Function<PB_Practice.GetPracticeResp, Observable<Int>> {
                override fun apply(resp: PB_Practice.GetPracticeResp): Observable<Int> {
                    return if (resp.practice.items.isEmpty()) {
                        HLogger.tag("practice")
                            .w("LoadPracticePresenter.getPractice practice.items is empty!")
                        if (resp.baseResp.error.code != 0) {
                            Observable.just(2)
                        } else {
                            Observable.error(RuntimeException("code is 0 but no practice item"))
                        }
                    } else {
                        Observable.create { e -> view.showPractice(resp.practice, e) }
                    }
                }
            })
            .onErrorResumeNext(Observable.just(2) as ObservableSource<Int>)
            .doOnNext(PracticeCodeLogConsumer)
    }

    private fun watchInboxPractice(practiceId: Long): Observable<Long> {
        // Ready messages from IPracticeRecommendWsService are kept only for this practiceId and
        // turned into -1 for PracticeFetcher.
        return load(IPracticeRecommendWsService::class.java).getGenratePracticeReadyObservable()
            .filter(InboxPracticeFilter(practiceId))
            .map(InboxPracticeIdMapper)
    }


    private fun showContentOrError(code: Int) {
        HLogger.tag("practice").d("showContentOrError: code:$code")
        // Codes other than 1 to 4 change nothing on screen, though the callers still turn
        // slide-back back on.
        when (code) {
            1 -> view.showRetryContent()
            2 -> view.showRetryError(
                NCAppContext.getAppContext()
                    .getString(R.string.practicerecommend_cannot_generate_practices)
            )
            4 -> {
                view.showError()
            }
            3 -> {
                view.showEmpty()
                // The empty state stays 2.4 seconds before hidePracticeLoading, and this timer is bound
                // to the lifecycle like the requests.
                Observable.timer(2400, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).bindObservableLifeCycle()
                    .subscribe(object : Consumer<Long> {
                        override fun accept(t: Long) {
                            onDelayed(t)
                        }

                        private fun onDelayed(aLong: Long) {
                            view.hidePracticeLoading()
                        }
                    })
            }
        }
    }
}
