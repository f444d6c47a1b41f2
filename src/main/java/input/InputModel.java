package input;

/**
 * The input type named by TemplateOperation.createOutput.
 */
public final class InputModel {
}
