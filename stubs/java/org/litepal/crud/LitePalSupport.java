// Stand-in for LitePal (org.litepal), an ORM no registry serves: base of the stored models. Only the
// older (J/U) screens use LitePal, so rows live in memory for the life of the process (see LitePal).
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    public synchronized boolean save() {
        LitePal.store(this);
        return true;
    }

    public synchronized int delete() {
        return LitePal.remove(this) ? 1 : 0;
    }

    // The stand-in's rows are the objects themselves and carry no id: nothing to forget.
    public void clearSavedState() {
    }
}
