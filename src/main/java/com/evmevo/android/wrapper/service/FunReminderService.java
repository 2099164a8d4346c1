/*
 * IntentService that shows the fun reminder notification for every intent it handles, ignoring the
 * intent's contents. The no-argument constructor names its worker thread "reminder".
 */
package com.evmevo.android.wrapper.service;

import android.app.IntentService;
import android.content.Intent;

import unnamed.NotificationHelper;

public class FunReminderService extends IntentService 
{
    public FunReminderService() 
    {
        super("reminder");
    }
    
    public FunReminderService(String name) 
    {
        super(name);
    }
    
    @Override
    protected void onHandleIntent(Intent intent) 
    {
        NotificationHelper.showFunReminder(this);
    }
}
