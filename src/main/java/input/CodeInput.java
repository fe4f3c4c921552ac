package input;

/** Shows the one-time code as a row of digit cells. */
public interface CodeInput {
    void setLength(int length);

    void setCode(String code);
}
