/*
 * Checks how PageableKit turns a PageableDto into a Spring Data Pageable. The 1-based page becomes
 * a 0-based page number, and direction and properties become a Sort. The tests also cover a
 * fallback sort and lenient parsing of the direction.
 */
package cn.belmeria.commons.data.page;

import org.junit.Test;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

import static org.junit.Assert.assertEquals;

public class PageableKitTest {

    private static PageableDto dto(String sort, String... sortProperties) {
        PageableDto dto = new PageableDto();
        dto.setPage(2);
        dto.setSize(10);
        dto.setSort(sort);
        dto.setSortProperties(sortProperties);
        return dto;
    }

    @Test
    public void pageableFromDto() {
        Pageable pageable = PageableKit.parsePageableDto(dto("DESC", "name"));
        // Page 2 in the DTO becomes page number 1 in the Pageable.
        assertEquals(1, pageable.getPageNumber());
        assertEquals(10, pageable.getPageSize());
        assertEquals(new Sort(Sort.Direction.DESC, "name"), pageable.getSort());
    }

    @Test
    public void blankSortOrPropertyFallsBackToUpdatedAt() {
        Sort fallback = new Sort(Sort.Direction.ASC, "updatedAt");
        // A blank direction, or any blank entry among the sort properties, replaces the whole sort
        // with ascending updatedAt.
        assertEquals(fallback, PageableKit.parsePageableDto(dto(" ", "name")).getSort());
        assertEquals(fallback, PageableKit.parsePageableDto(dto("DESC", "name", "")).getSort());
    }

    @Test
    public void unknownDirectionIsAscending() {
        assertEquals(Sort.Direction.DESC, PageableKit.parseSort("desc"));
        // Parsing ignores case, and an unrecognised word gives ASC rather than an error.
        assertEquals(Sort.Direction.ASC, PageableKit.parseSort("sideways"));
    }
}
