/*
 * Model kinds, each carrying a fixed integer code from 0 to 3, returned by getCode.
 */
package app.encoding;

public enum ModelType implements CodedEnum
{
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int code;

    ModelType(int code)
    {
        this.code = code;
    }

    @Override
    public final int getCode()
    {
        return code;
    }
}
