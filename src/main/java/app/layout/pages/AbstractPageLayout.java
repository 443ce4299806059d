/*
 * Keeps a page list, a current page and a title as mutable state for subclasses, handing the list
 * out only as a read-only view.
 */
package app.layout.pages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract class AbstractPageLayout
    implements PageHolder
{

    public AbstractPageLayout()
    {
        pages = new ArrayList();
    }

    public List getPages()
    {
        // The view reflects later setPages calls but rejects changes made through it.
        return Collections.unmodifiableList(pages);
    }

    public void setPages(List newPages)
    {
        // Contents are replaced in place, so a null argument throws only after the list is already
        // emptied.
        pages.clear();
        pages.addAll(newPages);
    }

    public Page getCurrentPage()
    {
        return currentPage;
    }

    public void setCurrentPage(Page newCurrentPage)
    {
        currentPage = newCurrentPage;
    }

    public PageTitle getTitle()
    {
        return title;
    }

    public void setTitle(PageTitle newTitle)
    {
        title = newTitle;
    }

    public void reset()
    {
    }

    protected List pages;
    protected Page currentPage;
    protected PageTitle title;
}
