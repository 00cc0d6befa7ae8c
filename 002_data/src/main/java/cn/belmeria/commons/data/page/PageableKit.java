/*
 * Turns a PageableDto's one-based page, size and sort settings into a Spring Data Pageable, with
 * parseSort mapping the direction text case-insensitively.
 */
package cn.belmeria.commons.data.page;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

/**
 * <p>
 * 分页工具类
 * </p>
 */

public class PageableKit {

	private static final String SORT_ASC = "ASC";
	private static final String SORT_DESC = "DESC";
	
	public static Sort.Direction parseSort(String sort) {
		// Any text other than asc or desc, in any case, falls back to ascending.
		if (sort.equalsIgnoreCase(SORT_ASC)) {
			return Sort.Direction.ASC;
		} else if (sort.equalsIgnoreCase(SORT_DESC)) {
			return Sort.Direction.DESC;
		} else {
			return Sort.Direction.ASC;
		}
	}
	
	public static Pageable parsePageableDto(PageableDto pageableDto) {
		// With no direction or any blank property, sorting defaults to ascending by updatedAt.
		if (StringUtils.isBlank(pageableDto.getSort()) 
				|| StringUtils.isAnyBlank(pageableDto.getSortProperties())) {
			Sort sort = new Sort(Sort.Direction.ASC, "updatedAt");
			// The DTO page is one-based, so page 3 with size 20 becomes index 2, starting at row
			// 40.
			return new PageRequest(pageableDto.getPage()-1, pageableDto.getSize(), sort);
		}
		Sort sort = new Sort(parseSort(pageableDto.getSort()), pageableDto.getSortProperties());
		return new PageRequest(pageableDto.getPage()-1, pageableDto.getSize(), sort);
	}
	
}
