/*
 * Report item for one person's identifying details, read from a PersonPrint.
 */
package com.miroren.twandroid;

import com.miroren.twandroid.report.PersonPii;
import com.miroren.twandroid.report.PersonPrint;

public class PersonPiiReportItem implements IActorReportItem {
    private PersonPrint personPrint;

    public PersonPiiReportItem(PersonPrint personPrint){
        this.personPrint = personPrint;
    }
    @Override
    public String getTitle() {
        // The title depends on the global AppConfig.isCommunityApp flag, read each time it is
        // called.
        if (AppConfig.isCommunityApp) { return "Name/Address"; } 
        else { return "PII"; }
    }

    public PersonPii getPii(){return personPrint.getPii();}

    @Override
    public String getInstructionalText() {
        return null;
    }
}
