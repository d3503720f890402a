/*
 * Holds the parts of one multipart/form-data POST; they are filled through Builder and read by
 * BdpAppNetServiceImpl.convertMultiPart. Text parts live in a map keyed by field name, so adding
 * the same name again replaces the value, and their order is not kept. File parts go into two
 * lists that grow together, so a name may repeat and the order of addition is kept.
 */
package com.bytedance.bdp.appbase.base.network;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于multipart/form-data 方式post文件，每个BdpMultipart实例对应一次请求
 */
public class BdpMultipart  {

    private Map<String, String> stringPartMap;
    /**
     * filePartNames at index i is the field name of fileParts at index i.
     */
    private List<String> filePartNames;
    private List<FilePart> fileParts;

    private BdpMultipart() {
    }

    /**
     * Stores the builder's collections directly rather than copies, so parts added to the same
     * Builder after build also appear in this instance.
     */
    private BdpMultipart(Map<String, String> stringPartMap, List<String> filePartNames, List<FilePart> fileParts) {
        this.stringPartMap = stringPartMap;
        this.filePartNames = filePartNames;
        this.fileParts = fileParts;
    }

    public Map<String, String> getStringPartMap() {
        return stringPartMap;
    }

    public List<FilePart> getFileParts() {
        return fileParts;
    }

    public List<String> getFilePartNames() {
        return filePartNames;
    }



    /**
     * multipart 中的文件部分：文件及其 MIME 类型
     */
    public final static class FilePart {
        private File file;
        private String mimeType;

        public FilePart(File file, String mimeType) {
            this.file = file;
            this.mimeType = mimeType;
        }

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }
    }

    public static final class Builder {
        private Map<String, String> stringPartMap = new HashMap<String, String>();
        private List<String> filePartNames = new ArrayList<String>();
        private List<FilePart> fileParts = new ArrayList<FilePart>();

        public Builder addPart(String name, String value) {
            // A repeated name overwrites the earlier value.
            stringPartMap.put(name, value);
            return this;
        }

        public Builder addPart(String name, FilePart value) {
            // Name and file are appended together, so both lists stay the same length and match by
            // index.
            filePartNames.add(name);
            fileParts.add(value);
            return this;
        }

        public BdpMultipart build() {
            return new BdpMultipart(stringPartMap, filePartNames, fileParts);
        }
    }
}
