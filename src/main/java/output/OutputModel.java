package output;

/**
 * The output type named by TemplateOperation.createOutput.
 */
public final class OutputModel {
}
