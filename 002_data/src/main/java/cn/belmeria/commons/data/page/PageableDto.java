package cn.belmeria.commons.data.page;

import lombok.Data;

/**
 * Paging request that PageableKit turns into a Pageable.
 */
@Data
public class PageableDto {

    /**
     * 1-based page number.
     */
    private int page;

    private int size;

    /**
     * "ASC" or "DESC".
     */
    private String sort;

    private String[] sortProperties;
}
