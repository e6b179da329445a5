/*
 * Holds one answer to submit: question id, the user's answer, a point text and a question number.
 * It can only be built through the four-argument constructor. Its toString produces JSON-shaped
 * text with every value written as a quoted string.
 */
package cn.mellavan.bright_kitchen.bean;

public class TestSubmitBean {
    /**
     * questionid and questionno use boxed types, so they can hold null, unlike the primitive ints
     * in the other question beans.
     */
    private Long questionid;
    private String useranswer;
    private String point;
    private Integer questionno;

    public Long getQuestionid() {
        return questionid;
    }

    public void setQuestionid(Long questionid) {
        this.questionid = questionid;
    }

    public String getUseranswer() {
        return useranswer;
    }

    public void setUseranswer(String useranswer) {
        this.useranswer = useranswer;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public Integer getQuestionno() {
        return questionno;
    }

    public void setQuestionno(Integer questionno) {
        this.questionno = questionno;
    }

    /**
     * The only constructor, so every instance starts with all four values given at once, nulls
     * included. With no no-argument constructor, code that builds objects by calling one must use
     * this one.
     */
    public TestSubmitBean(Long questionid, String useranswer, String point, Integer questionno) {
        this.questionid = questionid;
        this.useranswer = useranswer;
        this.point = point;
        this.questionno = questionno;
    }

    /**
     * Writes each field into quotes by concatenation, numbers included. For example, (12L, "A",
     * "2", 3) gives {"questionid":"12","useranswer":"A","point":"2","questionno":"3"}. A null
     * field shows up as the quoted text "null", not a JSON null.
     */
    @Override
    public String toString() {
        return "{" +
                "\"questionid\":\"" + questionid + "\"" +
                ",\"useranswer\":\"" + useranswer + "\"" +
                ",\"point\":\"" + point + "\"" +
                ",\"questionno\":\"" + questionno + "\"" +
                '}';
    }
}
