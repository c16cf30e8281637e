/*
 * A process-wide registry that maps string tags to lists of subscribers. register and unregister
 * change a tag's list, and post calls each subscriber of the tag in the order they registered.
 */
package com.example.zhixueproject.custom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands each posted list to the subscribers of its tag, on the posting thread.
 */
public class Bus {

    private static final Bus INSTANCE = new Bus();

    private final Map<String, List<ISubscriberArrayList>> subscribers = new HashMap<>();

    public static Bus getInstance() {
        return INSTANCE;
    }

    public void registerArrayList(String tag, ISubscriberArrayList subscriber) {
        subscribersOf(tag).add(subscriber);
    }

    public void unregisterArrayList(String tag, ISubscriberArrayList subscriber) {
        subscribersOf(tag).remove(subscriber);
    }

    public void post(String tag, ArrayList<String> obj) {
        // Iterates over a copy, so a subscriber can unregister itself while it is being called
        // without breaking the loop.
        for (ISubscriberArrayList subscriber : new ArrayList<>(subscribersOf(tag))) {
            subscriber.onSubscribeArrayList(obj);
        }
    }

    /**
     * Creates the list on first use, so even unregistering from or posting to an unknown tag
     * leaves an empty entry behind.
     */
    private List<ISubscriberArrayList> subscribersOf(String tag) {
        List<ISubscriberArrayList> list = subscribers.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            subscribers.put(tag, list);
        }
        return list;
    }

    public interface ISubscriberArrayList {
        void onSubscribeArrayList(ArrayList<String> obj);
    }
}
