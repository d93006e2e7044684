package core;

/**
 * A model object that app.holder.ModelHolder holds.
 */
public interface Model {
}
