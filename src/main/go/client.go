package talroro

import (
	"bytes"
	"context"
	"crypto/tls"
	"encoding/json"
	"errors"
	"io"
	"net"
	"net/http"
	"net/url"
	"strconv"
	"strings"
	"time"
)

// client is the HTTP client that both sessions use, with their DNS, proxy and TLS settings.
type client struct {
	dnsHost, dnsServer string
	proxy              *url.URL
	tlsConfig          *tls.Config
}

// SetDNS makes later connections resolve hostname through the DNS server at dnsServer (ip or
// ip:port, 53 by default).
func (c *client) SetDNS(hostname, dnsServer string) {
	if _, _, err := net.SplitHostPort(dnsServer); err != nil {
		dnsServer = net.JoinHostPort(dnsServer, "53")
	}
	c.dnsHost, c.dnsServer = hostname, dnsServer
}

// SetProxy makes later connections go through the SOCKS5 proxy proxyName:proxyPort.
func (c *client) SetProxy(proxyName string, proxyPort int64) error {
	c.proxy = &url.URL{Scheme: "socks5", Host: net.JoinHostPort(proxyName, strconv.FormatInt(proxyPort, 10))}
	return nil
}

func (c *client) dial(ctx context.Context, network, addr string) (net.Conn, error) {
	d := &net.Dialer{Timeout: 10 * time.Second}
	if host, port, err := net.SplitHostPort(addr); err == nil && c.dnsServer != "" && host == c.dnsHost {
		r := &net.Resolver{PreferGo: true, Dial: func(ctx context.Context, network, _ string) (net.Conn, error) {
			return d.DialContext(ctx, network, c.dnsServer)
		}}
		ips, err := r.LookupHost(ctx, host)
		if err != nil {
			return nil, err
		}
		addr = net.JoinHostPort(ips[0], port)
	}
	return d.DialContext(ctx, network, addr)
}

// send sends a request with in as its JSON body, after prepare, when not nil, has set it up; a
// reply outside 2xx is an error with its text.
func (c *client) send(method, url string, in any, prepare func(*http.Request)) (*http.Response, error) {
	var body io.Reader
	if in != nil {
		b, err := json.Marshal(in)
		if err != nil {
			return nil, err
		}
		body = bytes.NewReader(b)
	}
	req, err := http.NewRequest(method, url, body)
	if err != nil {
		return nil, err
	}
	if prepare != nil {
		prepare(req)
	}
	t := &http.Transport{DialContext: c.dial, TLSClientConfig: c.tlsConfig, DisableKeepAlives: true}
	if c.proxy != nil {
		t.Proxy = http.ProxyURL(c.proxy)
	}
	resp, err := (&http.Client{Transport: t, Timeout: 30 * time.Second}).Do(req)
	if err != nil {
		return nil, err
	}
	if resp.StatusCode/100 != 2 {
		defer resp.Body.Close()
		text, _ := io.ReadAll(resp.Body)
		return nil, errors.New(strings.TrimSpace(string(text)))
	}
	return resp, nil
}
