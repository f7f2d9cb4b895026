/*
 * Produces a print's report items lazily, one per attribute in list order, by asking the factory
 * for the item at each index. The position is held in the iterable's stepIndex field rather than
 * in each iterator. Every iterator it returns therefore shares one cursor, and after a full pass
 * later iterators yield nothing.
 */
package com.miroren.twandroid.task;

import com.miroren.twandroid.IActorReportItem;
import com.miroren.twandroid.IPrintReportItemFactory;
import com.miroren.twandroid.PrintAttribute;
import com.miroren.twandroid.report.IPrint;

import java.util.Iterator;
import java.util.List;

public class ReportItemIterable<P extends IPrint> implements Iterable<IActorReportItem> {

    private IPrintReportItemFactory<P> factory;
    private final P print;
    private List<PrintAttribute> printChoices;
    /**
     * Shared cursor, starting at 0 and advanced by every iterator's next.
     */
    int stepIndex;

    public ReportItemIterable(IPrintReportItemFactory<P> factory, P print, List<PrintAttribute> printChoices) {
        this.factory = factory;
        this.print = print;
        this.printChoices = printChoices;
        stepIndex = 0;
    }

    @Override
    public Iterator<IActorReportItem> iterator() {
        return new Iterator<IActorReportItem>() {
            @Override
            public boolean hasNext() { return stepIndex < printChoices.size(); }

            @Override
            public IActorReportItem next() {
                // Passes the current index and then advances it, so the first call asks for item
                // 0.
                return factory.getReportItem(print, printChoices, stepIndex++);
            }

            // remove has no effect.
            @Override public void remove() {}
        };
    }
}
