package app.layout.pages;

import java.util.List;

/**
 * Holds pages, the one shown, and a title.
 */
interface PageHolder {
    List getPages();

    void setPages(List pages);

    Page getCurrentPage();

    void setCurrentPage(Page page);

    PageTitle getTitle();

    void setTitle(PageTitle title);

    void reset();
}
