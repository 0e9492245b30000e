package com.zendalia.service.entity;

/**
 * 分享内容: the title of the share chooser and the text that is shared.
 */
public class ShareParams {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
