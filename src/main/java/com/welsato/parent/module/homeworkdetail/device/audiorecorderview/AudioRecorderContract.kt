package com.welsato.parent.module.homeworkdetail.device.audiorecorderview

import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.parent.module.audiorecorder.AudioRecordCallback

/**
 * Pairs the listener that receives list and status updates with the operations a recorder view
 * exposes.
 */
interface AudioRecorderContract {
    /**
     * 音频列表变化的监听
     *
     */
    interface RecorderListener {
        /**
         * 录音操作完成后的列表变化。
         * 这里会吧原来的audios copy 一份给出去
         *
         * @param audios data
         */
        fun onAudiosChanged(audios: List<AudioStruct>)

        /**
         * 录音状态更新状态
         *
         * @param status [RecordStatus]
         */
        fun onStatusChanged(@RecordStatus status: Int)

        /**
         * 录制完成
         *
         */
        fun onRecordFinished()
    }

    /**
     * IRecorder
     *
     */
    interface RecorderView {

        /**
         * 是否正在录音中
         *
         * @return true：录音中
         */
        fun isRecording(): Boolean

        /**
         * 开始录音
         *
         */
        fun startRecording()

        /**
         * 停止录音
         *
         */
        fun stopRecording()

        /**
         * 设置播放器播放状态
         *
         * @param isPlaying 是否在播放
         */
        fun setPlaying(isPlaying: Boolean)

        /**
         * 删除当前的录音文件
         *
         */
        fun deleteRecording()


        /**
         * 加载音频列表
         *
         * @return 音频列表
         */
        suspend fun loadAudioList():List<Model_Common.Audio>

        /**
         * 设置录制的存储地址回调
         *
         * @param index
         * @param callback 音频录制回调
         */
        fun onAudioSelected(index: Int,callback: AudioRecordCallback)

        /**
         * Playback pause and resume are separate from startRecording and stopRecording.
         */
        fun pausePlayback()

        fun resumePlayback()

        /**
         * 获取录音的最大时长
         * 最主要用来设置进度条的最大值
         */
        fun getMaxDuration(): Int

        /**
         * 获得当前播放时长
         * 最主要用来设置进度条当前值，和时间显示的文案
         */
        fun getCurrentDuration(): Int

        /**
         * 设置播放的时长
         *
         * @param currentDuration 时长的单位是秒
         */
        fun setProgress(currentDuration: Int)

        /**
         * Only toggles the loading state; it does not start or stop recording or playback.
         */
        fun setLoading(isLoading: Boolean)

        /**
         * Expects a RecordStatus value, the same set that onStatusChanged reports to the listener.
         */
        fun setStatus(@RecordStatus status: Int)
    }

}
