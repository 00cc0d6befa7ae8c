/*
 * Per-request state carried through the layers: the request id, session id, app id and token info;
 * headers; timing marks; the response code; lazily created maps for input values and attributes;
 * the session map; and the output. The constructor is package-private, so only code in this
 * package, such as MyRequestContextHolder, can construct it. The input and attribute maps stay
 * null until the first put, so their getters and the attribute iterators can return null. Both
 * writers reject blank keys with DataValidationException carrying the value as data.
 */
package cn.belmeria.commons.basic.context;

import cn.belmeria.commons.basic.exception.DataValidationException;
import cn.belmeria.commons.basic.util.IdWorkerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RequestContext {

    // 每一个请求都会对应的一个请求id
    private Long requestId;

    // session id，可选参数
    private String sessionId;

    // session创建时间
    private Long sessionCreated;

    // session最后访问时间
    private Long sessionLastAccessed;

    /**
     * The holder passes -1 for a placeholder context and refuses 0 when creating one explicitly.
     */
    private Integer applicationId;

    private TokenInfo tokenInfo;

    private Integer responseCode;

    // 上下文创建时间
    private Long createTime;

    // 请求被调用方接收时间
    private Long postTime;

    // 请求调用完成时间
    private Long completedTime;

    /**
     * MyRequestContextHolder.getRoleCode dereferences this without a null check, so contexts need
     * a non-null wrapper.
     */
    private HeaderWrapper headers;

    // 各层级逻辑添加的属性数据
    private Map<String, Object> attributes;

    // session内容
    private Map<String,Object> session;

    // 接口请求的参数值
    private Map<String, Object> input;

    // 接口的输出
    private Object output;

    /**
     * requestId is unboxed for the comparison, so a null id throws NullPointerException. A zero id
     * is replaced by IdWorkerFactory's next id; for example, the holder's placeholder passes 0L
     * and receives a generated one.
     */
    RequestContext(Integer appId, Long requestId, String sessionId, TokenInfo tokenInfo, HeaderWrapper headerWrapper) {

        this.applicationId = appId;

        // 未指定请求id时自动生成
        if (requestId == 0) {
            this.requestId = IdWorkerFactory.getIdWorker().nextId();
        } else {
            this.requestId = requestId;
        }

        this.sessionId = sessionId;
        this.tokenInfo = tokenInfo;
        this.headers = headerWrapper;
        // The creation time is in epoch milliseconds; post and completed times stay null until
        // callers set them.
        this.createTime = System.currentTimeMillis();
    }

    /**
     * 用于输入数据的写入处理
     */
    public void putInputValue(String key, Object value) {

        // Blank means null, empty or whitespace-only after trim, so " " is rejected. The value may
        // be null and is stored as null.
        if (null == key || key.trim().length() == 0) {
            throw new DataValidationException("Put value to input error, the key is null.", value);
        }

        if (null == this.input) {
            // Created on first write, so contexts without input carry no map.
            this.input = new HashMap<>(16);
        }
        this.input.put(key, value);
    }

    /**
     * 用于属性写入
     */
    public void setAttribute(String key, Object value) {
        if (null == key || key.trim().length() == 0) {
            throw new DataValidationException("Set attribute error : the key is null.", value);
        }
        if (null == this.attributes) {
            this.attributes = new HashMap<>(16);
        }
        // A repeated key overwrites the earlier value.
        this.attributes.put(key, value);
    }

    /**
     * 属性值获取
     */
    public Object getAttribute(String key) {
        // Returns null for a blank key or when nothing was ever set, instead of throwing as
        // setAttribute does.
        if (null == key || key.trim().length() == 0 || null == this.attributes) {
            return null;
        }

        // containsKey then get returns null both for an absent key and for a key stored with a
        // null value.
        if (this.attributes.containsKey(key)) {
            return this.attributes.get(key);
        } else {
            return null;
        }
    }

    /**
     * 获取当前请求的请求id
     */
    public Long getRequestId() {
        return this.requestId;
    }

    public Integer getApplicationId() {
        return applicationId;
    }

    public TokenInfo getTokenInfo() {
        return this.tokenInfo;
    }

    /**
     * Both iterators come from the live map, so Iterator.remove deletes the attribute. They are
     * null, not empty, before the first setAttribute.
     */
    public Iterator<String> getAttributeKeys() {
        return null == this.attributes ? null : this.attributes.keySet().iterator();
    }

    public Iterator<Object> getAttributeValues() {
        return null == this.attributes ? null : this.attributes.values().iterator();
    }

    /**
     * 参数获取
     */
    public Map<String, Object> getInput() {
        // Returns the internal map itself, null until putInputValue first runs; changes made
        // through it change this context.
        return input;
    }

    public Object getOutput() {
        return output;
    }

    public void setOutput(Object outputValue) {
        this.output = outputValue;
    }

    public Map<String, Object> getAttributes() {
        return this.attributes;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Long getSessionCreated() {
        return sessionCreated;
    }

    public void setSessionCreated(Long sessionCreated) {
        this.sessionCreated = sessionCreated;
    }

    public Long getSessionLastAccessed() {
        return sessionLastAccessed;
    }

    public void setSessionLastAccessed(Long sessionLastAccessed) {
        this.sessionLastAccessed = sessionLastAccessed;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getPostTime() {
        return postTime;
    }

    public void setPostTime(Long postTime) {
        this.postTime = postTime;
    }

    public Long getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(Long completedTime) {
        this.completedTime = completedTime;
    }

    public HeaderWrapper getHeaders() {
        return headers;
    }

    public Map<String, Object> getSession() {
        return session;
    }

    /**
     * Stores the given reference as is, with no lazy creation as for input and attributes.
     */
    public void setSession(Map<String, Object> session) {
        this.session = session;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        // Includes token info, input, session and output, so logging this writes their toString
        // content.
        return "RequestContext{" +
                "requestId=" + requestId +
                ", sessionId='" + sessionId + '\'' +
                ", sessionCreated=" + sessionCreated +
                ", sessionLastAccessed=" + sessionLastAccessed +
                ", applicationId=" + applicationId +
                ", tokenInfo=" + tokenInfo +
                ", responseCode=" + responseCode +
                ", createTime=" + createTime +
                ", postTime=" + postTime +
                ", completedTime=" + completedTime +
                ", headers=" + headers +
                ", attributes=" + attributes +
                ", session=" + session +
                ", input=" + input +
                ", output=" + output +
                '}';
    }
}
