/*
 * Copies the full text of a topic's number field into its SelectTopicEntity after every edit. It
 * holds the entity itself, not a list position, so reordering the adapter's topics does not send
 * its writes to another entity.
 */
package com.ixleto.teacher.ui.operations_management;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixleto.teacher.entity.SelectTopicEntity;

/**
 * Keeps the topic's number in step with its EditText, so the typed number is submitted.
 */
class TopicNumberWatcher implements TextWatcher {
    final AddWorkBookSecondActivity.TopicAdapter adapter;
    final SelectTopicEntity entity;

    TopicNumberWatcher(AddWorkBookSecondActivity.TopicAdapter adapter, SelectTopicEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Passes the raw text unparsed; an empty field gives "".
        entity.setNumber(s.toString());
    }
}
