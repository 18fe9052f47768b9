// Stand-in for React Native's ReactShadowNode (RN's layout runs in native Yoga): a layout node.
package com.facebook.react.uimanager

interface ReactShadowNode<T : ReactShadowNode<T>>
