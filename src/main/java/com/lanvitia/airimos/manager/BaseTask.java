/*
 * AsyncTask base with no input, Integer progress and a TaskResult output; its default background
 * step returns null.
 */
package com.lanvitia.airimos.manager;

import android.os.AsyncTask;

import com.lanvitia.airimos.result.TaskResult;

/**
 * 任务基类，用于创建具体的任务
 * 
 */
class BaseTask extends AsyncTask<Void, Integer, TaskResult> {
	@Override
	protected TaskResult doInBackground(Void... params) {
		return null;
	}
}
