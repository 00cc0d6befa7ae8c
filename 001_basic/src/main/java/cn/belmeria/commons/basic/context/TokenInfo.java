package cn.belmeria.commons.basic.context;

import lombok.Data;

/**
 * The account and user that the caller's token names.
 */
@Data
public class TokenInfo {

    private String accountId;

    private String userId;

    /**
     * Sets both ids to "" and returns this instance, so the placeholder context never answers
     * null.
     */
    public TokenInfo emptyTokenInfo() {
        this.accountId = "";
        this.userId = "";
        return this;
    }
}
