/*
 * Plain fields with getters and setters for a one-topic JSON answer: a status code and a data
 * object with the topic's text, counts, flags and media.
 */
package com.example.zhixueproject.special;

/**
 * Answer of /sale/detail: one special topic, with pay 0 while the user has not bought it.
 */
public class SpecialSellBean {
    /**
     * Stays 0 if the answer has no code key, since int fields start at 0.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields stay null or 0 for any key the answer leaves out.
     */
    public static class DataBean {
        private String title;
        private String summary;
        private int price;
        private int hits;
        private int pay;
        private int collect;
        /**
         * The video address; SpecialSellRecyclerView gives it to the player in its first row,
         * together with the title.
         */
        private String video;
        /**
         * The detail text, shown as plain text in the second row of SpecialSellRecyclerView.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public int getPay() {
            return pay;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
