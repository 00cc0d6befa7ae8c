/*
 * Enum singleton that converts images between bytes and Base64 text with Commons Codec. The two
 * getImageStr overloads encode a file or a stream, and generateImage decodes a string, optionally
 * carrying a data-URI prefix, into a file. I/O failures are rethrown as RuntimeException.
 */
package cn.belmeria.commons.basic.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum Base64ImgKit {
    INSTANS;
    private final static Logger log = LoggerFactory.getLogger(Base64ImgKit.class);

    private static final String IMAGE_HEAD = "data:image/";

    private static final String BASE64_HEAD = "base64";

    /**
     * 根据文件路径，获取图片的base64编码
     * @param imgFilePath
     * @return
     */
    public String getImageStr(String imgFilePath) {
        try (FileInputStream in = new FileInputStream(imgFilePath)) {
            // The buffer is sized from available(), which for a file stream reports the remaining
            // byte count.
            byte[] data = new byte[in.available()];
            in.read(data);
            return Base64.encodeBase64String(data);
        }catch (IOException e){
            throw new RuntimeException(e);
        }

    }

    /**
     * 根据图片输入流，获取图片的base64编码
     * @param imageInputStream
     * @return
     */
    public String getImageStr(InputStream imageInputStream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4 KB chunks until end of stream; the stream is not closed here, so the
            // caller still owns it.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = imageInputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeBase64String(out.toByteArray());
        } catch (IOException e) {
            throw  new RuntimeException(e);
        }
    }

    public Boolean generateImage(String imgBase64Str, String imgFilePath){
        if(StringUtils.isBlank(imgBase64Str)){
            return  false;
        }
        if(imgBase64Str.startsWith(IMAGE_HEAD)){
            // For "data:image/png;base64,AAAA" this keeps "base64,AAAA", and the next step leaves
            // ",AAAA"; the Codec decoder skips the comma as a non-alphabet character.
            imgBase64Str = imgBase64Str.split(";")[1];
        }
        if(imgBase64Str.startsWith(BASE64_HEAD)){
            imgBase64Str = StringUtils.substring(imgBase64Str,BASE64_HEAD.length());
        }
        // Blank input returns false; a decode or write failure is logged and rethrown, so any
        // other outcome returns true.
        Boolean bool = false;
        try (OutputStream out = new FileOutputStream(imgFilePath)){
                byte[] b = Base64.decodeBase64(imgBase64Str);
                for (int i = 0; i < b.length; ++i) {
                    // 调整异常数据
                    if (b[i] < 0) {
                        b[i] += 256;
                    }
                }
                out.write(b);
                out.flush();
                bool = true;
            }catch (Exception e){
                log.error("generate-image fail: {}",e);
                throw  new RuntimeException(e);
            }
            return bool;
        }
}
