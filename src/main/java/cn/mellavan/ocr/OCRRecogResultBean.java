package cn.mellavan.ocr;

/**
 * A recognised business licence: each field of words_result holds the words read for it.
 */
public class OCRRecogResultBean {

    /**
     * A field the service did not read stays null, so check each one before use.
     */
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    /**
     * The licence's fields, named as the service names them: credit code, company name, legal
     * person, address and business scope.
     */
    public static class WordsResultBean {

        /**
         * The Chinese names are the keys of the service's JSON; renaming or translating them
         * leaves the field null.
         */
        private WordsBean 社会信用代码;
        private WordsBean 单位名称;
        private WordsBean 法人;
        private WordsBean 地址;
        private WordsBean 经营范围;

        public WordsBean get社会信用代码() {
            return 社会信用代码;
        }

        public WordsBean get单位名称() {
            return 单位名称;
        }

        public WordsBean get法人() {
            return 法人;
        }

        public WordsBean get地址() {
            return 地址;
        }

        public WordsBean get经营范围() {
            return 经营范围;
        }
    }

    /**
     * Has no setter; words is filled by the parser.
     */
    public static class WordsBean {

        private String words;

        public String getWords() {
            return words;
        }
    }
}
