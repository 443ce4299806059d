/*
 * Binds by taking an interface handle from the superclass, applying inherited point fields in a
 * fixed order, then finishing with the superclass binding.
 */
package app.bradelor;

import app.binding.BaseBinding;

public class OuterBinding extends BaseBinding {

    public void onBind() {
        InterfaceHandle inter = super.initInterface();
        stringPoint.apply(privatePoint);
        inter.apply(nullPoint);
        whilePoint.apply(forPoint);
        whilePoint.apply(objectPoint);
        inter.apply(returnPoint);
        // The superclass binding runs only after every apply call above has finished.
        super.onBind();
    }
}
