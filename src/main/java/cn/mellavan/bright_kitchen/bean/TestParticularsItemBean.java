/*
 * Groups four separate single-field holders, each carrying one counter string, under one parent
 * with a getter and setter per holder. Each holder has its own type, so a CounterABean cannot be
 * passed where a CounterBBean is expected. The parent's toString joins the four holders into one
 * line for display or logging.
 */
package cn.mellavan.bright_kitchen.bean;

public class TestParticularsItemBean {
    /**
     * Declared in the order D, A, C, B, and toString prints them in that same order. Each field
     * stays null until its setter runs.
     */
    private CounterDBean counterD;
    private CounterABean counterA;
    private CounterCBean counterC;
    private CounterBBean counterB;

    public CounterDBean getCounterD() {
        return counterD;
    }

    public void setCounterD(CounterDBean counterD) {
        this.counterD = counterD;
    }

    public CounterABean getCounterA() {
        return counterA;
    }

    public void setCounterA(CounterABean counterA) {
        this.counterA = counterA;
    }

    public CounterCBean getCounterC() {
        return counterC;
    }

    public void setCounterC(CounterCBean counterC) {
        this.counterC = counterC;
    }

    public CounterBBean getCounterB() {
        return counterB;
    }

    public void setCounterB(CounterBBean counterB) {
        this.counterB = counterB;
    }

    /**
     * Prints each nested holder through string concatenation. The holders do not override
     * toString, so each one appears in Object's default class-name-and-hash form, not as its
     * counter text; an unset holder prints as "null".
     */
    @Override
    public String toString() {
        return "TestParticularsItemBean{" +
                "counterD=" + counterD +
                ", counterA=" + counterA +
                ", counterC=" + counterC +
                ", counterB=" + counterB +
                '}';
    }

    /**
     * CounterDBean, CounterABean, CounterCBean and CounterBBean have the same shape: one String
     * counter with a getter and setter. They share no supertype, so code that treats all four
     * alike has to handle each class separately.
     */
    public static class CounterDBean {
        private String counter;

        public String getCounter() {
            return counter;
        }

        public void setCounter(String counter) {
            this.counter = counter;
        }
    }

    public static class CounterABean {
        private String counter;

        public String getCounter() {
            return counter;
        }

        public void setCounter(String counter) {
            this.counter = counter;
        }
    }

    public static class CounterCBean {
        private String counter;

        public String getCounter() {
            return counter;
        }

        public void setCounter(String counter) {
            this.counter = counter;
        }
    }

    public static class CounterBBean {
        private String counter;

        public String getCounter() {
            return counter;
        }

        public void setCounter(String counter) {
            this.counter = counter;
        }
    }
}
