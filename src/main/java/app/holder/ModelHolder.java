/*
 * Holds one Model reference, fixed at construction and publicly readable.
 */
package app.holder;

import core.Model;

public final class ModelHolder {
    public final Model model;

    public ModelHolder(Model model) {
        this.model = model;
    }
}
