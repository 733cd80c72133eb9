package app.model;

/**
 * The model variable of the custom_button layout's binding (CustomButtonBinding). Missing from the
 * tree; written from that binding, which only holds it: no member of it is read.
 */
public class ScreenModel {
}
