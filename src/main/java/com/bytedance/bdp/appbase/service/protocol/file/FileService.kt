/*
 * Abstract file API bound to a BdpAppContext through ContextService. Each operation takes a
 * Request from the entity package and returns either its own Result subclass or a bare BaseResult,
 * whose type field describes the outcome. Only saveFile declares IOException through @Throws, so
 * Java callers must catch it there and nowhere else. Space allocation and temp cleanup step
 * outside the Request and Result pattern.
 */
package com.bytedance.bdp.appbase.service.protocol.file

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.file.entity.AccessFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.BaseResult
import com.bytedance.bdp.appbase.service.protocol.file.entity.CopyFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.DeleteDirEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.DeleteFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.GetFileInfoEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.MkDirEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ProtocolToAbsPathEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ReadDirEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ReadFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.RenameFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.SaveFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.StatFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.UnzipEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.WriteFileEntity
import java.io.IOException

/**
 * 为上层的角度暴露的API能力
 */
public abstract class FileService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /**
     * Empty object with no members.
     */
    public object Constent

    /**
     * Declares no checked exception and returns a dedicated result type.
     */
    public abstract fun convertProtocolPathToAbsPath(request: ProtocolToAbsPathEntity.Request): ProtocolToAbsPathEntity.Result

    /**
     *
     * @throws IOException
     */
    @Throws(IOException::class)
    public abstract fun saveFile(request: SaveFileEntity.Request): SaveFileEntity.Result

    /**
     * Its result carries an optional list of FileInfo records.
     */
    public abstract fun getFileInfo(request: GetFileInfoEntity.Request): GetFileInfoEntity.Result

    public abstract fun statFile(request: StatFileEntity.Request): StatFileEntity.Result

    public abstract fun readDir(request: ReadDirEntity.Request): ReadDirEntity.Result

    /**
     * This and the operations down to accessFile return a bare BaseResult, so callers get only the
     * type and an optional throwable, never a payload.
     */
    public abstract fun deleteFile(request: DeleteFileEntity.Request): BaseResult

    public abstract fun deleteDir(request: DeleteDirEntity.Request): BaseResult

    public abstract fun copyFile(request: CopyFileEntity.Request): BaseResult

    public abstract fun makeDir(request: MkDirEntity.Request): BaseResult

    public abstract fun renameFile(request: RenameFileEntity.Request): BaseResult

    public abstract fun readFile(request: ReadFileEntity.Request): ReadFileEntity.Result

    public abstract fun writeFile(request: WriteFileEntity.Request): BaseResult

    public abstract fun unzipFile(request: UnzipEntity.Request): BaseResult

    public abstract fun accessFile(request: AccessFileEntity.Request): BaseResult

    /**
     * Takes a size in a Long and answers only true or false, with no result type or throwable to
     * explain a refusal.
     */
    public abstract fun allocUserDirSpace(size: Long): Boolean

    /**
     * Returns Unit, so this call gives no way to learn when or whether the cleanup finished.
     */
    public abstract fun cleanTempDirAsync()
}
